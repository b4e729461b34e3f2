package de.rendavia.mticket.model.contingent;

import de.rendavia.mticket.model.cartprice.CartProduct;

/**
 * Answer to a contingent registration: the cart product with the parameters the backend set.
 */
public class ContingentRegistrationResponse {

    private CartProduct product;

    public CartProduct getProduct() {
        return product;
    }
}
