package app.core;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * This shows the cart action on the ticket list and handles taps on it.
 */
class CartMenuProvider implements MenuCallbacks {
   public final TicketListFragment3 fragment;


   @Override
   public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
      menuInflater.inflate(R.menu.eos_ms_product_cart, menu);
   }

   @Override
   public final boolean onMenuItemSelected(MenuItem windowCallback) {
      if (windowCallback.getItemId() == R.id.action_cart) {
         TicketListFragment3 ticketListFragment2 = this.fragment;
         // Tapping the cart while the summary is already open goes back, and tapping it anywhere
         // else opens the summary.
         if (ticketListFragment2.mActivity.getFragmentNavigator().currentFragment instanceof SummaryFragment) {
            ticketListFragment2.navigateBack();
         } else {
            ticketListFragment2.showFragment(new SummaryFragment(), "SummaryFragment");
         }
         return true;
      }
      // Only the cart item counts as handled; other items pass on to their own handlers.
      return false;
   }

   @Override
   public final void onPrepareMenu(Menu menu) {
      MenuItem item = menu.findItem(R.id.action_cart);
      if (item != null) {
         TicketListFragment3 ticketListFragment3 = this.fragment;
         CartPriceRequestBody cartTicket = ServiceLocator.get(ticketListFragment3.requireContext()).getCartContextStorage().getSettings().getCartPriceRequestBody();
         // The cart icon appears only when the backend supports carts, the user is logged in, and
         // the cart has products or vouchers; otherwise it is hidden.
         if (BackendRegistry.getCurrentBackend().hasMultipleCartProducts() && ticketListFragment3.sessionState.isLoggedIn() && cartTicket != null && (cartTicket.getCart().getProducts().size() > 0 || cartTicket.getCart().has_vouchers())) {
            View actionView = item.getActionView();
            TextView textView = (TextView) actionView.findViewById(R.id.tickeos_menu_item_cart_quantity);
            // The count badge is set only when there are items, so a cart holding only vouchers
            // shows the icon with no number.
            if (textView != null && cartTicket.getCart().getProducts().size() > 0) {
               textView.setText(String.valueOf(cartTicket.getCart().getProducts().size()));
               actionView.setContentDescription(ticketListFragment3.getResources().getQuantityString(R.plurals.eos_ms_tickeos_talkback_cart_menu, cartTicket.getCart().getProducts().size(), cartTicket.getCart().getProducts().size()));
            }
            // Taps land on the custom action view, so it gets its own listener.
            actionView.setOnClickListener(new ClickHandler3(0, this, item));
            item.setVisible(true);
            return;
         }
         item.setVisible(false);
      }
   }


   public CartMenuProvider(TicketListFragment3 ticketListFragment3) {
      this.fragment = ticketListFragment3;
   }
}
