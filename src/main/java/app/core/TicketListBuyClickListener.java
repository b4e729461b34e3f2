/*
 * Click handler bound to a TicketListFragment3: it sends a tracking event named by a string
 * resource, then shows one of two product list fragments through the activity's fragment
 * navigator, each given the origin argument direct.
 */
package app.core;

import android.view.View;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Opens the product list from the ticket list's buy button: the favourites pager when the backend
 * has favourites, the plain list otherwise.
 */
public final class TicketListBuyClickListener implements View.OnClickListener {

    public final TicketListFragment3 fragment;

    public TicketListBuyClickListener(TicketListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TrackerRegistry.getTracker().trackEvent(fragment.getString(R.string.eos_ms_tickeos_tracking_ticket_list_button_buy_ticket));
        // The backend is checked on every click, so a change of backend takes effect on the next
        // tap without recreating the listener.
        if (BackendRegistry.getCurrentBackend().hasProductFavourites()) {
            BaseFragment productList = new ProductListFragment();
            productList.ensureArguments().putString("origin", "direct");
            fragment.mActivity.getFragmentNavigator().showFragment(productList, null, true, "ProductListPagerFragment");
        } else {
            BaseFragment productList = new ProductListFragment2();
            productList.ensureArguments().putString("origin", "direct");
            fragment.mActivity.getFragmentNavigator().showFragment(productList, null, true, "ProductListFragment");
        }
    }
}
