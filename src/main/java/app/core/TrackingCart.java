/*
 * trackCart collects the cart's currency and formatted total price and passes them, with the
 * checkout and the callback, to a CartTrackingAssembler. It then launches an IO coroutine that
 * receives the product list, an empty result list, a product loader and that assembler. The call
 * returns before the coroutine finishes.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public class TrackingCart {
    public String currency;
    public boolean containsVoucher;
    public List<TrackingProduct> items;
    public String paymentMethod;
    public String price;

    public TrackingCart() {
        throw null;
    }


    public static void trackCart(Checkout checkout, Context context, final Callback trackingCartCallback) {
        List<Product> productList = checkout.getProductList();
        // Only the first product's currency is used, with "EUR" when the list is empty.
        String currency = "EUR";
        if (!productList.isEmpty()) {
            currency = productList.get(0).getCurrency();
        }

        String price = null;
        // price stays null when the checkout has no total.
        if (checkout.getTotalPrice() != null) {
            price = PriceFormatter.format(checkout.getTotalPrice());
        }

        ArrayList products = checkout.getProductList();
        CartTrackingAssembler assembler = new CartTrackingAssembler(trackingCartCallback, price, currency, checkout);
        TrackingProduct.Companion.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        // Passed empty to the coroutine along with the loader and the assembler.
        ArrayList<TrackingProduct> trackedProducts = new ArrayList<>();
        ProductRepositoryWrapperImpl loader = new ProductRepositoryWrapperImpl(context);
        // collects the tracked products in the background and hands them to the assembler
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new TrackingProductArrayCoroutine(products, trackedProducts, loader, assembler).run(continuation));
    }

    @Override
    public final String toString() {
        // Prints price, currency, voucher flag, payment method and items, quoting the two strings.
        return "TrackingCart{price=" + this.price + ", currency='" + this.currency + '\'' + ", contains_voucher=" + this.containsVoucher + ", payment_method='" + this.paymentMethod + '\'' + ", items=" + this.items + '}';
    }

    /**
     * Leaves every field at its default: null strings, a null list and false.
     */
    public TrackingCart(int i) {
    }

    /**
     * Receives the assembled TrackingCart.
     */
    public interface Callback {
        void onCartTracked(TrackingCart trackingCart);
    }
}
