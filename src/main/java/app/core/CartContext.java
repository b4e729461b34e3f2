package app.core;

/**
 * The cart state a purchase runs on: the global one, or the one a screen keeps for its own purchase.
 */
public class CartContext {
    public CartState cartContext;
}
