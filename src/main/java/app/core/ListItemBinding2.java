package app.core;

import eos.uptrade.ui_components.EosUiListItem;

/**
 * Binding for a layout whose only held view is one list item.
 */
public final class ListItemBinding2 implements wia
{
    public final EosUiListItem listItem;
    
    public ListItemBinding2(final EosUiListItem listItem) {
        this.listItem = listItem;
    }
}
