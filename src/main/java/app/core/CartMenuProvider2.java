package app.core;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

class CartMenuProvider2 implements MenuCallbacks {
    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.eos_ms_product_cart, menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // Reports no item as handled, leaving each selection to other handlers.
        return false;
    }

    public CartMenuProvider2() {
    }
}
