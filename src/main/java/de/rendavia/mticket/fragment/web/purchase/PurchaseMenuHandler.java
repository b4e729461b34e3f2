/*
 * Supplies the purchase screen's options menu by inflating the purchase menu and dropping the info
 * item from it. The cancel action is mapped to the fragment's clearSession.
 */
package de.rendavia.mticket.fragment.web.purchase;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.MenuCallbacks;

class PurchaseMenuHandler implements MenuCallbacks {

	public final PurchaseWebFragment fragment;

	public PurchaseMenuHandler(PurchaseWebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
		menuInflater.inflate(R.menu.eos_ms_browser_purchase, menu);
		menu.removeItem(R.id.tickeos_main_menu_info);
	}

	@Override
	public final boolean onMenuItemSelected(MenuItem menuItem) {
		// Returning false for any other item lets other menu handlers process it.
		if (menuItem.getItemId() == R.id.action_cancel) {
			this.fragment.clearSession();
			return true;
		}
		return false;
	}
}
