/*
 * Dagger factory that produces a CachedProvider for VersionCheckApi. It is built from an auth data
 * source, the SDK configuration and a service factory. get() resolves the three providers and
 * hands the results to newInstance. create() is the static way to build the factory itself, and
 * newInstance() builds the CachedProvider directly from ready instances.
 */
package app.core;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SupportApiFactory implements Factory<CachedProvider<VersionCheckApi>> {
    private final Provider<DataSource5> authServiceProvider;
    private final Provider<SdkConfiguration> sdkConfigurationProvider;
    private final Provider<ServiceProvider3> apiServiceFactoryProvider;

    public SupportApiFactory(Provider<DataSource5> authServiceProvider, Provider<SdkConfiguration> sdkConfigurationProvider, Provider<ServiceProvider3> apiServiceFactoryProvider) {
        this.authServiceProvider = authServiceProvider;
        this.sdkConfigurationProvider = sdkConfigurationProvider;
        this.apiServiceFactoryProvider = apiServiceFactoryProvider;
    }

    @Override
    public CachedProvider<VersionCheckApi> get() {
        // The providers are resolved on every call, so each get() yields a new CachedProvider.
        return newInstance(authServiceProvider.get(), sdkConfigurationProvider.get(), apiServiceFactoryProvider.get());
    }

    public static SupportApiFactory create(Provider<DataSource5> authServiceProvider, Provider<SdkConfiguration> sdkConfigurationProvider, Provider<ServiceProvider3> apiServiceFactoryProvider) {
        return new SupportApiFactory(authServiceProvider, sdkConfigurationProvider, apiServiceFactoryProvider);
    }

    public static CachedProvider<VersionCheckApi> newInstance(DataSource5 authService, SdkConfiguration sdkConfiguration, ServiceProvider3 apiServiceFactory) {
        // The constructor expects a different order from this method's parameters: API class,
        // service factory, configuration, then auth source. Keep that order when either signature
        // changes.
        return new CachedProvider<>(VersionCheckApi.class, apiServiceFactory, sdkConfiguration, authService);
    }
}
