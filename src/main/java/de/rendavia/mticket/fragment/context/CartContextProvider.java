package de.rendavia.mticket.fragment.context;

/**
 * Gives access to a cart context: the global one kept in CartContextStorage, or a separate one
 * such as the quick buy context.
 */
public interface CartContextProvider {

    CartContext getCartContext();

    void clearCartContext();

    /**
     * True for the global cart context, false for a separate one (quick checkout).
     */
    boolean isGlobal();
}
