/*
 * Holds no state and has no behaviour beyond construction.
 */
package app.core;

public final class DummyPaymentMethodHandler {

    public DummyPaymentMethodHandler() {
    }
}
