/*
 * Holds the tenant string, fixed at construction.
 */
package app.core;

public final class ProductSettings {
    public final String tenant;

    public ProductSettings(String tenant) {
        this.tenant = tenant;
    }
}
