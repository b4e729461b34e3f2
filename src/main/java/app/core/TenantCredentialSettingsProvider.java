/*
 * Dagger factory that provides the tenant's minimum password length. On each get it reads the
 * TenantConfig2 its provider returns and yields that config's minimumPasswordLength as an Integer.
 */
package app.core;

import javax.inject.Provider;

public final class TenantCredentialSettingsProvider implements dagger.internal.Factory<Integer> {
    private final Provider<TenantConfig2> configProvider;

    public TenantCredentialSettingsProvider(Provider configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public Integer get() {
        return newInstance(configProvider.get());
    }

    public static TenantCredentialSettingsProvider create(Provider configProvider) {
        return new TenantCredentialSettingsProvider(configProvider);
    }

    public static Integer newInstance(TenantConfig2 config) {
        return config.minimumPasswordLength;
    }
}
