package app.core;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.core.view.MenuProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates the product cart menu.
 */
public final class CartMenuProvider3 implements MenuProvider {
    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates into the menu passed in by the caller.
        inflater.inflate(R.menu.eos_ms_product_cart, menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // Returns false for every item, leaving each selection to other handlers.
        return false;
    }
}
