/*
 * A Dagger factory for CachedProvider<TravelSession>. get() takes one value from each of its three
 * providers, in field order, and passes them, after the TravelSession class token, to the
 * CachedProvider constructor. create wraps the providers, and newInstance builds directly from
 * values already in hand.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Every get() returns a new CachedProvider for TravelSession, built like the other API caches (ApiServiceProvider4). */
public final class ConfigurationProvider implements Factory<CachedProvider<TravelSession>> {
    /**
     * The providers are read only inside get(), so each lookup happens when a CachedProvider is
     * requested, not when the factory is built.
     */
    private final Provider<ServiceProvider3> apiServiceFactoryProvider;
    private final Provider<SdkConfiguration> sdkConfigurationProvider;
    private final Provider<DataSource5> authServiceProvider;

    public ConfigurationProvider(Provider<ServiceProvider3> apiServiceFactoryProvider, Provider<SdkConfiguration> sdkConfigurationProvider, Provider<DataSource5> authServiceProvider) {
        this.apiServiceFactoryProvider = apiServiceFactoryProvider;
        this.sdkConfigurationProvider = sdkConfigurationProvider;
        this.authServiceProvider = authServiceProvider;
    }

    @Override
    public CachedProvider<TravelSession> get() {
        // If any provider's get() throws, no CachedProvider is built and the exception reaches the
        // caller.
        return newInstance(apiServiceFactoryProvider.get(), sdkConfigurationProvider.get(), authServiceProvider.get());
    }

    public static ConfigurationProvider create(Provider<ServiceProvider3> apiServiceFactoryProvider, Provider<SdkConfiguration> sdkConfigurationProvider, Provider<DataSource5> authServiceProvider) {
        return new ConfigurationProvider(apiServiceFactoryProvider, sdkConfigurationProvider, authServiceProvider);
    }

    /**
     * The class token comes first and tells CachedProvider which service type it holds; the other
     * three arguments follow in parameter order.
     */
    public static CachedProvider<TravelSession> newInstance(ServiceProvider3 apiServiceFactory, SdkConfiguration sdkConfiguration, DataSource5 authService) {
        return new CachedProvider<>(TravelSession.class, apiServiceFactory, sdkConfiguration, authService);
    }
}
