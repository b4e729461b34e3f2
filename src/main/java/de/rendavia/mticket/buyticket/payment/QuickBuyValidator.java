package de.rendavia.mticket.buyticket.payment;

import app.core.BackendConfig;
import app.core.BackendRegistry;
import de.rendavia.mticket.model.cartprice.Cart;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.session.MobileShopAuthType;

public class QuickBuyValidator {

    public boolean isQuickBuyAvailable(MobileShopAuthType authType, Boolean anonymousPurchase, String productGuid,
            CartPriceResponse cartPrice, String anonymousType) {
        BackendConfig backend = BackendRegistry.getCurrentBackend();
        if (!backend.hasQuickCheckout()) {
            return false;
        }
        if (authType != MobileShopAuthType.AUTHORIZATION
                && (!Boolean.TRUE.equals(anonymousPurchase) || !backend.hasGuestCheckout() || "none".equals(anonymousType))) {
            return false;
        }
        Cart cart = cartPrice.getCart();
        if (backend.hasMultipleCartProducts()) {
            int productCount = cart.getProducts().size();
            if (!(productCount == 0 || (productCount == 1 && cart.getProduct(productGuid) != null))) {
                return false;
            }
        }
        return cart.getProducts().size() <= 1 && !cartPrice.hasAccountErrors();
    }
}
