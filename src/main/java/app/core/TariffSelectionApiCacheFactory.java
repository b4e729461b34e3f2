/*
 * Dagger factory that supplies a CachedProvider for the TariffSelectionApi interface. On each get
 * it asks its three providers for the auth source, the SDK configuration and the service factory.
 * It then passes them to a new CachedProvider together with the TariffSelectionApi class that the
 * cache is to produce.
 */
package app.core;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TariffSelectionApiCacheFactory implements Factory<CachedProvider<TariffSelectionApi>> {
    private final Provider<DataSource5> authServiceProvider;
    private final Provider<SdkConfiguration> sdkConfigurationProvider;
    private final Provider<ServiceProvider3> apiServiceFactoryProvider;

    public TariffSelectionApiCacheFactory(Provider<DataSource5> authServiceProvider, Provider<SdkConfiguration> sdkConfigurationProvider, Provider<ServiceProvider3> apiServiceFactoryProvider) {
        this.authServiceProvider = authServiceProvider;
        this.sdkConfigurationProvider = sdkConfigurationProvider;
        this.apiServiceFactoryProvider = apiServiceFactoryProvider;
    }

    @Override
    public CachedProvider<TariffSelectionApi> get() {
        return newInstance(authServiceProvider.get(), sdkConfigurationProvider.get(), apiServiceFactoryProvider.get());
    }

    public static TariffSelectionApiCacheFactory create(Provider<DataSource5> authServiceProvider, Provider<SdkConfiguration> sdkConfigurationProvider, Provider<ServiceProvider3> apiServiceFactoryProvider) {
        return new TariffSelectionApiCacheFactory(authServiceProvider, sdkConfigurationProvider, apiServiceFactoryProvider);
    }

    public static CachedProvider<TariffSelectionApi> newInstance(DataSource5 authService, SdkConfiguration sdkConfiguration, ServiceProvider3 apiServiceFactory) {
        // The order here differs from this factory's parameter order. The API class comes first,
        // then the service factory, the configuration and the auth source, which is the order the
        // CachedProvider constructor takes.
        return new CachedProvider<>(TariffSelectionApi.class, apiServiceFactory, sdkConfiguration, authService);
    }
}
