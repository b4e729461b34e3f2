/*
 * Menu callbacks that remove the info item from the created menu and handle no selection,
 * returning false for every item.
 */
package app.core;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

final class StartedStateObserver implements MenuCallbacks {
    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menu.removeItem(R.id.tickeos_main_menu_info);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }

    public StartedStateObserver() {
    }
}
