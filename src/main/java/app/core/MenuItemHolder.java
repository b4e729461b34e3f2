/*
 * Keeps the visible flag and passes it on to the menu item when one is attached; with no item yet,
 * only the flag is stored.
 */
package app.core;

import android.view.MenuItem;

/**
 * Holder for a ToolBar Menu item.
 */
public final class MenuItemHolder extends SearchOptionsController.SearchOptionItem {
    @Override
    public final void setVisible(boolean visible) {
        this.visible = visible;
        MenuItem menuItem = this.menuItem;
        if (menuItem != null) {
            menuItem.setVisible(visible);
        }
    }

    public MenuItemHolder(final int i) {
        super(i);
    }
}
