/*
 * Menu callback that removes the info item from the menu and handles no selections itself.
 */
package app.core;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

class MainMenuProvider implements MenuCallbacks {

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // removeItem is called on each menu creation, since the item can come back when the menu
        // is inflated again.
        menu.removeItem(R.id.tickeos_main_menu_info);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {

        // Returning false leaves each selection to other handlers.
        return false;
    }

    public MainMenuProvider() {}
}
