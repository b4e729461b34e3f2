/*
 * Couples an inflated options menu to a list of item actions: inflateMenu inflates the resource
 * and hands each action its matching MenuItem, and onMenuItemSelected dispatches a selection to
 * the first action with the same id. Actions hold visibility and icon settings that are applied
 * when they are bound.
 */
package app.core;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.ArrayList;

public final class MenuBinder {
    /**
     * Filled by copying the constructor argument, so later changes to that list do not reach this
     * binder.
     */
    public final ArrayList<MenuItemAction> items = new ArrayList<>();
    public final int menuResId;
    public MenuBinder(int menuResId, ArrayList items) {
        this.menuResId = menuResId;
        this.items.addAll(items);
    }

    public final void inflateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(this.menuResId, menu);
        int itemId;
        for (MenuItemAction menuItemAction : this.items) {
            itemId = menuItemAction.itemId;
            MenuItem findItem = menu.findItem(itemId);
            // An action whose id is absent from the menu is skipped and keeps a null menuItem.
            if (findItem != null) {
                menuItemAction.bindTo(findItem);
            }
        }
    }

    public final boolean onMenuItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        for (MenuItemAction menuItemAction : this.items) {
            // The first match wins, so with duplicate ids the later actions never run; false is
            // returned only when no action has the id.
            if (menuItemAction.itemId == itemId) {
                menuItemAction.run();
                return true;
            }
        }
        return false;
    }

    /**
     * run is empty here, so a selection reaching a plain instance does nothing yet still reports
     * as handled.
     */
    public static class MenuItemAction {
        public final int itemId;
        public boolean visible = true;
        public MenuItem menuItem = null;
        public int iconResId = 0;

        public MenuItemAction(int itemId) {
            this.itemId = itemId;
        }

        public void bindTo(MenuItem menuItem) {
            this.menuItem = menuItem;
            menuItem.setVisible(this.visible);
            int i = this.iconResId;
            // 0 means no icon is set, which leaves the menu resource's own icon in place.
            if (i != 0) {
                menuItem.setIcon(i);
            }
        }

        public void run() {
        }
    }
}
