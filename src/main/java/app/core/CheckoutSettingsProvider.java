/*
 * Dagger factory that reads the tenant string from its provider on every get() call and wraps it
 * in a new CheckoutSettings, so a changed tenant value shows up in instances built later.
 */
package app.core;

import javax.inject.Provider;

public final class CheckoutSettingsProvider implements dagger.internal.Factory<CheckoutSettings> {
    private final Provider<String> tenantProvider;

    public CheckoutSettingsProvider(Provider tenantProvider) {
        this.tenantProvider = tenantProvider;
    }

    @Override
    public CheckoutSettings get() {
        return newInstance(tenantProvider.get());
    }

    public static CheckoutSettingsProvider create(Provider tenantProvider) {
        return new CheckoutSettingsProvider(tenantProvider);
    }

    public static CheckoutSettings newInstance(String tenant) {
        return new CheckoutSettings(tenant);
    }
}
