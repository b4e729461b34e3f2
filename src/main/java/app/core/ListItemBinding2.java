/*
 * View binding for a layout whose root is a single list item view; getRoot returns that stored
 * listItem.
 */
package app.core;

import androidx.viewbinding.ViewBinding;
import eos.uptrade.ui_components.EosUiListItem;

public final class ListItemBinding2 implements ViewBinding
{
    public final EosUiListItem listItem;
    
    public ListItemBinding2(final EosUiListItem listItem) {
        this.listItem = listItem;
    }

    @Override
    public EosUiListItem getRoot() {
        return listItem;
    }
}
