/*
 * Dagger factory for a CachedProvider of SensorApi: get resolves the auth, configuration and
 * service-factory providers once per call and passes them to newInstance, so each get builds a new
 * CachedProvider.
 */
package app.core;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The sensor upload API (iBeacon, beacon, geo and key-value data) of the SDK backend.
 */
public final class XiXoBackendApiCacheFactory implements Factory<CachedProvider<SensorApi>> {
    private final Provider<DataSource5> authServiceProvider;
    private final Provider<SdkConfiguration> sdkConfigurationProvider;
    private final Provider<ServiceProvider3> apiServiceFactoryProvider;

    /**
     * The providers are only stored here; nothing is resolved before get.
     */
    public XiXoBackendApiCacheFactory(Provider<DataSource5> authServiceProvider, Provider<SdkConfiguration> sdkConfigurationProvider, Provider<ServiceProvider3> apiServiceFactoryProvider) {
        this.authServiceProvider = authServiceProvider;
        this.sdkConfigurationProvider = sdkConfigurationProvider;
        this.apiServiceFactoryProvider = apiServiceFactoryProvider;
    }

    @Override
    public CachedProvider<SensorApi> get() {
        return newInstance(authServiceProvider.get(), sdkConfigurationProvider.get(), apiServiceFactoryProvider.get());
    }

    public static XiXoBackendApiCacheFactory create(Provider<DataSource5> authServiceProvider, Provider<SdkConfiguration> sdkConfigurationProvider, Provider<ServiceProvider3> apiServiceFactoryProvider) {
        return new XiXoBackendApiCacheFactory(authServiceProvider, sdkConfigurationProvider, apiServiceFactoryProvider);
    }

    public static CachedProvider<SensorApi> newInstance(DataSource5 authService, SdkConfiguration sdkConfiguration, ServiceProvider3 apiServiceFactory) {
        // CachedProvider takes the API class first and then the other arguments in reverse order
        // of newInstance's parameters: service factory, configuration, auth service.
        return new CachedProvider<>(SensorApi.class, apiServiceFactory, sdkConfiguration, authService);
    }
}
