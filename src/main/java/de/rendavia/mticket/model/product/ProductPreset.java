package de.rendavia.mticket.model.product;

import de.rendavia.mticket.model.cartprice.CartProduct;

/**
 * A product preset as stored in the product_presets table: its identifier and the preconfigured
 * cart product it stands for.
 */
public class ProductPreset {

    private String identifier;
    private CartProduct cart_product;

    public ProductPreset() {
    }

    public ProductPreset(String identifier, CartProduct cartProduct) {
        this.identifier = identifier;
        this.cart_product = cartProduct;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public CartProduct getCartProduct() {
        return cart_product;
    }

    public void setCartProduct(CartProduct cartProduct) {
        this.cart_product = cartProduct;
    }
}
