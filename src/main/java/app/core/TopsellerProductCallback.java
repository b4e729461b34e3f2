/*
 * Receives the result of a product lookup for a top-seller entry. A found product goes to
 * ProductClickedHandler together with the stored cart product and activity, while a null result is
 * only logged.
 */
package app.core;

import de.rendavia.mticket.TickeosActivity;

public final class TopsellerProductCallback implements EventHandler {
    public final Product cartProduct;
    public final TickeosActivity activity;

    public TopsellerProductCallback(Product cartProduct, TickeosActivity activity) {
        this.cartProduct = cartProduct;
        this.activity = activity;
    }

    @Override
    public void onEvent(BaseProduct product) {
        if (product != null) {
            ProductClickedHandler.handleProductClick(product, null, cartProduct, activity, "");
        } else {
            Logger2.log("TickeosLibraryInternal", "No product with matching identifier in database");
        }
    }
}
