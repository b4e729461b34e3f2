package de.rendavia.mticket.buyticket.product;

/**
 * Thrown when a filter string product cannot be handed to the integrating app: no
 * ExternalProductReceiver is registered, or none handled the product.
 */
public class FilterStringException extends RuntimeException {

    public FilterStringException(String message) {
        super(message);
    }
}
