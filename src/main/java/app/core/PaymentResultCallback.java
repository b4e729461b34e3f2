package app.core;

/**
 * Receives the result of a payment that GooglePayHelper started.
 */
public interface PaymentResultCallback {
}
