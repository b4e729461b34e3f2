/*
 * Holds an ActionResult identifier and a BaseProduct. The identifier can be set only through the
 * constructor, while the product is set later. The no-argument constructor leaves both null.
 */
package app.core;

public class ProductHolder implements Marker57 {

    private BaseProduct baseProduct;
    private ActionResult productIdentifier;

    public ProductHolder(ActionResult productIdentifier) {
        this.productIdentifier = productIdentifier;
    }

    public ProductHolder() {
    }

    public final ActionResult getProductIdentifier() {
        return productIdentifier;
    }

    public final void setBaseProduct(BaseProduct baseProduct) {
        this.baseProduct = baseProduct;
    }

    public final BaseProduct getBaseProduct() {
        return baseProduct;
    }
}
