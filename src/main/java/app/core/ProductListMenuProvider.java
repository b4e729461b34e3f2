package app.core;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Inflates the product list menu; its cart item is shown and handled by the cart menu provider of
 * BaseFragment3.
 */
public final class ProductListMenuProvider implements MenuCallbacks {
    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.eos_ms_productlist, menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }
}
