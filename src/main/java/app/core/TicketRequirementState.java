/*
 * Combines checkout requirements over successive checks: requirementMet starts true and, once
 * false, neither method sets it back.
 */
package app.core;

public class TicketRequirementState {

    public boolean requirementMet = true;

    public final void checkCart(Cart cart, String productId) {
        if (requirementMet) {
            if (BackendRegistry.getCurrentBackend().hasMultipleCartProducts()) {
                int productCount = cart.getProducts().size();
                // When multiple cart products are supported, the cart passes only if it is empty
                // or its single product has the given id; two or more products always fail.
                requirementMet = (productCount == 0 || (productCount == 1 && cart.find_product_by_guid(productId) != null));
            } else {
                requirementMet = true;
            }
        }
    }

    public final void checkAuthType(AuthType authType, boolean isGuestCheckout, String paymentMethod) {
        if (requirementMet
                && authType != AuthType.AUTHORIZATION
                && (!isGuestCheckout
                    || !BackendRegistry.getCurrentBackend().hasGuestCheckout()
                    || paymentMethod.equals("none"))) {
            requirementMet = false;
        }
    }
}
