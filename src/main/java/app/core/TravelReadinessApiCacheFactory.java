/*
 * A Dagger factory for a CachedProvider of ReadinessApi. get() resolves the auth service, the SDK
 * configuration and the API service factory and passes them to newInstance.
 */
package app.core;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TravelReadinessApiCacheFactory implements Factory<CachedProvider<ReadinessApi>> {
    private final Provider<DataSource5> authServiceProvider;
    private final Provider<SdkConfiguration> sdkConfigurationProvider;
    private final Provider<ServiceProvider3> apiServiceFactoryProvider;

    public TravelReadinessApiCacheFactory(Provider<DataSource5> authServiceProvider, Provider<SdkConfiguration> sdkConfigurationProvider, Provider<ServiceProvider3> apiServiceFactoryProvider) {
        this.authServiceProvider = authServiceProvider;
        this.sdkConfigurationProvider = sdkConfigurationProvider;
        this.apiServiceFactoryProvider = apiServiceFactoryProvider;
    }

    @Override
    public CachedProvider<ReadinessApi> get() {
        // Each get() builds a new CachedProvider, so whatever it caches is shared only as far as
        // the component keeps a single instance.
        return newInstance(authServiceProvider.get(), sdkConfigurationProvider.get(), apiServiceFactoryProvider.get());
    }

    /**
     * Only wraps the three providers; none of them is read until get() runs.
     */
    public static TravelReadinessApiCacheFactory create(Provider<DataSource5> authServiceProvider, Provider<SdkConfiguration> sdkConfigurationProvider, Provider<ServiceProvider3> apiServiceFactoryProvider) {
        return new TravelReadinessApiCacheFactory(authServiceProvider, sdkConfigurationProvider, apiServiceFactoryProvider);
    }

    public static CachedProvider<ReadinessApi> newInstance(DataSource5 authService, SdkConfiguration sdkConfiguration, ServiceProvider3 apiServiceFactory) {
        // The arguments go in another order than this method takes them: the ReadinessApi class
        // first, then the service factory, the configuration and the auth service.
        return new CachedProvider<>(ReadinessApi.class, apiServiceFactory, sdkConfiguration, authService);
    }
}
