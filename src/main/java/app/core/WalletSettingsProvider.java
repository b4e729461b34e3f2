/*
 * Dagger factory that wraps the tenant string from the injected provider in a new WalletSettings
 * on each get. The static create and newInstance build the factory or the settings directly.
 */
package app.core;

import javax.inject.Provider;

public final class WalletSettingsProvider implements dagger.internal.Factory<WalletSettings> {
    private final Provider<String> tenantProvider;

    public WalletSettingsProvider(Provider tenantProvider) {
        this.tenantProvider = tenantProvider;
    }

    @Override
    public WalletSettings get() {
        return newInstance(tenantProvider.get());
    }

    public static WalletSettingsProvider create(Provider tenantProvider) {
        return new WalletSettingsProvider(tenantProvider);
    }

    public static WalletSettings newInstance(String tenant) {
        return new WalletSettings(tenant);
    }
}
