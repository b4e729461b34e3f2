/*
 * Listens to a shown element's state and buys the held checkout transaction through the fragment
 * when that element is dismissed. Showing the element does nothing.
 */
package app.core;

public final class ProductFragmentListener implements StateListener {
    public final ProductFragment fragment;
    public final CheckoutTransaction product;

    public ProductFragmentListener(ProductFragment productFragment, CheckoutTransaction checkoutTransaction) {
        this.fragment = productFragment;
        this.product = checkoutTransaction;
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void onDismissed() {
        String str = ProductFragment.FAVOURITE_ID_KEY;
        this.fragment.buyProduct(this.product);
    }
}
