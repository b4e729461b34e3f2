package app.core;

/**
 * Module object for the payment-method set; PaymentMethodsProvider builds the set itself.
 */
public final class PaymentMethodsSupport {
    public static final PaymentMethodsSupport INSTANCE = new PaymentMethodsSupport();

    private PaymentMethodsSupport() {
    }
}
