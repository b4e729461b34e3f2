/*
 * Only holds the tenant string it is constructed with.
 */
package app.core;

public final class WalletSettings {
    public final String tenant;

    public WalletSettings(String tenant) {
        this.tenant = tenant;
    }
}
