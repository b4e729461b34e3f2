package de.rendavia.mticket.view.eos.ui.viewholder;

import eos.uptrade.ui_components.EosUiListItem;

/**
 * Holder of a list item shown as a headline.
 */
public class EosUiViewHolderListItemHeadline extends EosUiViewHolderListItem
{
    public EosUiViewHolderListItemHeadline(EosUiListItem view)
    {
        super(view);
    }
}
