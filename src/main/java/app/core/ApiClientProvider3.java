/*
 * Dagger factory that builds a new CachedProvider for BeaconApi on each get call, pulling the auth
 * data source, SDK configuration and service factory from their injected providers. Nothing is
 * cached here; each call asks all three providers again.
 */
package app.core;

import javax.inject.Provider;

public final class ApiClientProvider3 implements dagger.internal.Factory<CachedProvider<BeaconApi>> {
    public final Provider<DataSource5> authServiceProvider;
    public final Provider<ServiceProvider3> apiServiceFactoryProvider;
    public final Provider<SdkConfiguration> sdkConfigurationProvider;

    /**
     * Constructor arguments come in the order auth, configuration, service factory, which differs
     * from the order the fields are declared.
     */
    public ApiClientProvider3(Provider<DataSource5> provider, Provider<SdkConfiguration> provider2, Provider<ServiceProvider3> provider3) {
        this.authServiceProvider = provider;
        this.sdkConfigurationProvider = provider2;
        this.apiServiceFactoryProvider = provider3;
    }

    @Override
    public final CachedProvider<BeaconApi> get() {
        DataSource5 authService = this.authServiceProvider.get();
        SdkConfiguration sdkConfiguration = this.sdkConfigurationProvider.get();
        ServiceProvider3 apiServiceFactory = this.apiServiceFactoryProvider.get();
        // CachedProvider takes the service factory before the configuration and auth service,
        // unlike this constructor.
        return new CachedProvider<>(BeaconApi.class, apiServiceFactory, sdkConfiguration, authService);
    }
}
