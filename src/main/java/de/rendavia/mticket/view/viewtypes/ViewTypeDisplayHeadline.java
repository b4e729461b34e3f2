/*
 * Shows a layout field as a headline list row, built with the image list-item style and headline
 * style 2. The parent's label, additional info and common post-processing are applied to it in
 * that order.
 */
package de.rendavia.mticket.view.viewtypes;

import android.view.LayoutInflater;

import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItemHeadline;

import eos.StyleIds;
import eos.uptrade.ui_components.EosUiListItem;

public class ViewTypeDisplayHeadline extends ViewTypeDisplayText {
    public ViewTypeDisplayHeadline(final LayoutFieldManager layoutFieldManager) {
        super(layoutFieldManager);
        setViewEnabled(true);
    }

    @Override
    protected EosUiViewHolder onCreateView(LayoutInflater inflater, BaseLayoutField layoutField) {
        mRootView = new EosUiListItem(getContext(), null, StyleIds.eosUiListItemImageStyle);
        EosUiViewHolderListItemHeadline holder = new EosUiViewHolderListItemHeadline(mRootView);
        mRootView.setHeadlineStyle(2);
        // Removes the list item's foreground drawable from the headline row.
        mRootView.setForeground(null);

        setLabel(holder, layoutField);
        setAdditionalInfo(holder, layoutField);
        postprocessLayout(holder, layoutField);
        return holder;
    }
}
