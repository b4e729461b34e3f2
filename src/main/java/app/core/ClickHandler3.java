/*
 * A single click listener whose kind picks the action: kind 0 passes the stored menu item to a
 * CartMenuProvider, and any other kind opens the purchase web page for a ticket from a
 * TicketListFragment3. target and arg must hold the types that kind expects, or the casts fail
 * when the click arrives.
 */
package app.core;

import android.view.MenuItem;
import android.view.View;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.fragment.web.purchase.PurchaseWebFragment;

public final class ClickHandler3 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Object menuProvider = target;
                MenuItem item = (MenuItem) arg;
                this.handleMenuItem(menuProvider, item, view);
                return;

            default:
                Object fragment = target;
                BackendConfig ticket = (BackendConfig) arg;
                this.openProductPurchase(fragment, ticket, view);
        }
    }

    private final void handleMenuItem(Object menuProvider, MenuItem item, View view) {
        ((CartMenuProvider) menuProvider).onMenuItemSelected(item);
    }

    private final void openProductPurchase(Object target, BackendConfig ticket, View view) {
        TicketListFragment3 fragment = (TicketListFragment3) target;
        int defaultTab = TicketListFragment3.DEFAULT_TAB;

        String productListUrl = ticket.getProductListUrl(fragment.getContext());

        // Fragment.getString throws if the fragment is not attached, so this click must arrive
        // while the list fragment is attached.
        String headline = fragment.getString(R.string.eos_ms_headline_product);

        androidx.fragment.app.Fragment purchaseFragment = new PurchaseWebFragment(productListUrl, headline);
        // Request code 7777 lets the list fragment tell results coming back from the purchase page
        // apart from other results.
        purchaseFragment.setTargetFragment(fragment, 7777);
        fragment.mActivity.getFragmentNavigator().showFragment(purchaseFragment, null, true, "BrowserPurchaseFragment");
    }

    public ClickHandler3(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }


}
