/*
 * Holds a map from string keys to providers of form handlers.
 */
package app.core;

public final class PaymentMethodFormHandlers {
    public final java.util.Map<String, javax.inject.Provider<Object>> handlers;

    public PaymentMethodFormHandlers(java.util.Map<String, javax.inject.Provider<Object>> handlers) {
        this.handlers = handlers;
    }
}
