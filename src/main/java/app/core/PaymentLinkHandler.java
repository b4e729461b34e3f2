/*
 * Holds the Android Context it was built with.
 */
package app.core;

public final class PaymentLinkHandler {
    public final android.content.Context context;

    public PaymentLinkHandler(android.content.Context context) {
        this.context = context;
    }
}
