/*
 * Menu provider that inflates the product cart menu resource and reports every selected item as
 * handled without acting on it.
 */
package app.core;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

class ProductCartMenuProvider2 implements MenuCallbacks {

	@Override
	public final boolean onMenuItemSelected(MenuItem menuItem) {
		return true;
	}

	@Override
	public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
		menuInflater.inflate(R.menu.eos_ms_product_cart, menu);
	}

	public ProductCartMenuProvider2() {
	}
}
