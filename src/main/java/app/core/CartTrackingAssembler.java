package app.core;

import java.util.List;
import java.util.Map;

/**
 * Builds the TrackingCart of a checkout once its products are tracked: the tracked products, the
 * formatted total price, the currency, whether vouchers are applied and the payment method id.
 */
public class CartTrackingAssembler implements TrackingProduct.TrackingProductListener {
    public final TrackingCart.Callback callback;
    public final String price;
    public final String currency;
    public final Checkout checkout;

    public CartTrackingAssembler(TrackingCart.Callback callback, String price, String currency, Checkout checkout) {
        this.callback = callback;
        this.price = price;
        this.currency = currency;
        this.checkout = checkout;
    }

    @Override
    public final void onProductsTracked(List<TrackingProduct> result) {
        TrackingCart cart = new TrackingCart(0);
        cart.items = result;
        cart.price = this.price;
        cart.currency = this.currency;
        cart.containsVoucher = this.checkout.hasVouchers();
        Map<String, String> paymentMethod = this.checkout.getPaymentMethod();
        cart.paymentMethod = paymentMethod != null ? paymentMethod.get("id") : null;
        this.callback.onCartTracked(cart);
    }
}
