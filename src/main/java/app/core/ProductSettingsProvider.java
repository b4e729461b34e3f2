/*
 * Dagger factory for ProductSettings, built from a tenant string.
 */
package app.core;

import javax.inject.Provider;

public final class ProductSettingsProvider implements dagger.internal.Factory<ProductSettings> {
    private final Provider<String> tenantProvider;

    public ProductSettingsProvider(Provider tenantProvider) {
        this.tenantProvider = tenantProvider;
    }

    /**
     * Reads the tenant from its provider on each call and returns a new ProductSettings with it.
     */
    @Override
    public ProductSettings get() {
        return newInstance(tenantProvider.get());
    }

    public static ProductSettingsProvider create(Provider tenantProvider) {
        return new ProductSettingsProvider(tenantProvider);
    }

    public static ProductSettings newInstance(String tenant) {
        return new ProductSettings(tenant);
    }
}
