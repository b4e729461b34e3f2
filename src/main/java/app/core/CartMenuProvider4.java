/*
 * Manages the cart action in a fragment's options menu. onPrepareMenu decides whether the item is
 * visible from the current backend, the login state and the stored cart request body, and fills in
 * a product count badge. onMenuItemSelected opens the fragment's cart. onCreateMenu adds nothing.
 */
package app.core;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

class CartMenuProvider4 implements MenuCallbacks {

    public final BaseFragment3 fragment;
    public final Context context;


    public CartMenuProvider4(BaseFragment3 fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        // Only the cart item returns true; other items pass on to their own handlers.
        if (item.getItemId() == R.id.action_cart) {
            this.fragment.openCart();
            return true;
        }
        return false;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_cart);
        if (item != null) {
            BaseFragment3 fragment = this.fragment;
            CartPriceRequestBody cartModel = ServiceLocator.get(this.context).getCartContextStorage().getSettings().getCartPriceRequestBody();
            // The item is shown only when the backend supports multiple cart products, the user is
            // logged in, and a stored cart exists with at least one product or a voucher;
            // otherwise it is hidden.
            if (BackendRegistry.getCurrentBackend().hasMultipleCartProducts() && ServiceLocator.get(this.context).getMobileShopSession().isLoggedIn() && cartModel != null && (!cartModel.getCart().getProducts().isEmpty() || cartModel.getCart().has_vouchers())) {
                View cartButton = item.getActionView();
                TextView cartBadge = (TextView) cartButton.findViewById(R.id.tickeos_menu_item_cart_quantity);
                // A cart with only vouchers shows the item but leaves the badge and content
                // description unchanged. For example, three products set the badge to 3 and pick
                // the plural string for 3.
                if (cartBadge != null && !cartModel.getCart().getProducts().isEmpty()) {
                    cartBadge.setText(String.valueOf(cartModel.getCart().getProducts().size()));
                    String talkback = fragment.getContext().getResources().getQuantityString(R.plurals.eos_ms_tickeos_talkback_cart_menu, cartModel.getCart().getProducts().size(), cartModel.getCart().getProducts().size());
                    cartButton.setContentDescription(talkback);
                }
                // Clicks on the custom action view go through onMenuItemSelected, so they open the
                // cart just like a menu selection.
                cartButton.setOnClickListener(v -> onMenuItemSelected(item));
                item.setVisible(true);
            } else {
                item.setVisible(false);
            }
        }
    }
}
