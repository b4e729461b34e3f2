package app.core;

/**
 * Looks up the product preset stored under an identifier and reports it to the callback.
 */
public interface IdentifierEventListener {
    void sendIdentifier(String identifier, PurchaseResultCallback callback);
}
