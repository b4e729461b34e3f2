/*
 * Bundles four injection providers, given at construction, into public final fields; the fourth
 * arrives as a ConfigProvider2 but is stored as a plain Provider.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderSet {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider configProvider;

    public ProviderSet(Provider provider, Provider provider2, Provider provider3, ConfigProvider2 configProvider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.configProvider = configProvider2;
    }
}
