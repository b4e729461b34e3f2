/*
 * Displays a list row whose left icon is loaded asynchronously by resource key, taken from the
 * field content's "icon_resource_identifier" entry. onCreateView starts the load with this object
 * as both sender and listener, and onOpen puts the decoded drawable into the holder kept in
 * mHolder. onDestroy unregisters the pending listeners. onCreateView must run before onOpen, since
 * onOpen uses mHolder.
 */
package de.rendavia.mticket.view.viewtypes;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.product.BaseLayoutField;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderListItem;

import eos.StyleIds;
import eos.uptrade.ui_components.EosUiListItem;

import java.io.InputStream;

public class ViewTypeDisplayIcon extends ViewTypeDisplayText implements TickeosLibraryInternal.ResourceOpenListener {

    private static final String KEY_ICON_RESOURCE_IDENT = "icon_resource_identifier";

    public ViewTypeDisplayIcon(LayoutFieldManager layoutFieldManager) {
        super(layoutFieldManager);
    }

    /**
     * Set by onCreateView and used later by onOpen when the resource arrives.
     */
    EosUiViewHolderListItem mHolder;

    @Override
    protected EosUiViewHolder onCreateView(LayoutInflater inflater, BaseLayoutField layoutField) {
        JsonElement iconResourceElement = getModel().getContent().get(KEY_ICON_RESOURCE_IDENT);

        mRootView = new EosUiListItem(getContext(), null, StyleIds.eosUiListItemIconLabelStyle);
        mHolder = new EosUiViewHolderListItem(mRootView);

        if (!GsonUtils.isNull(iconResourceElement)) {

            //set icon image async
            String iconId = iconResourceElement.getAsString();
            TickeosLibraryInternal.asyncOpenResourceByKey(getContext(), this, iconId, this);
        }else{
            // Without an identifier the row gets no left icon.
            mHolder.setIconLeftDrawable(null);
        }

        postprocessLayout(mHolder, layoutField);
        return mHolder;
    }

    @Override
    public void onDestroy() {
        // Unregisters the listeners registered with this sender before the parent tears down, so
        // no later resource callback reaches this view.
        TickeosLibraryInternal.removeResourceListenersFromSender(this);
        super.onDestroy();
    }

    @Override
    public void onOpen(String identifier, @Nullable InputStream stream) {
        // A null stream leaves the icon unchanged.
        if (stream != null) {
            Drawable icon = Drawable.createFromStream(stream, "");
            mHolder.setIconLeftDrawable(icon);
        }
    }
}
