/*
 * Immutable holder of a single tenant string, stored as given, null included.
 */
package app.core;

public final class CheckoutSettings {
    public final String tenant;

    public CheckoutSettings(String tenant) {
        this.tenant = tenant;
    }
}
