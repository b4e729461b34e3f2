/*
 * Dagger factory that builds a CachedProvider for SensorLogApi. get draws one value from each of
 * the six providers and hands them to newInstance. newInstance puts the two interceptors, the
 * converter factory, the SDK configuration and the event logger into a TravelCache. It then passes
 * that cache, the same configuration and the DataSource5 service to CachedProvider.
 */
package app.core;

import javax.inject.Provider;
import retrofit2.Converter;

import dagger.internal.Factory;

/**
 * The log upload API. Its service builder logs failed requests to the event logger like the other APIs' (its
 * error-logging interceptor calls the logger on every failed answer).
 */
public final class SensorLogApiCacheFactory implements Factory<CachedProvider<SensorLogApi>> {
    private final Provider<DeviceIdInterceptor> deviceIdInterceptorProvider;
    private final Provider<SdkConfiguration> sdkConfigurationProvider;
    private final Provider<DataSource5> authServiceProvider;
    private final Provider<Converter.Factory> converterFactoryProvider;
    private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;
    private final Provider<EventLogger> eventLoggerProvider;

    public SensorLogApiCacheFactory(Provider<DeviceIdInterceptor> deviceIdInterceptorProvider, Provider<SdkConfiguration> sdkConfigurationProvider, Provider<DataSource5> authServiceProvider, Provider<Converter.Factory> converterFactoryProvider, Provider<UserAgentInterceptor> userAgentInterceptorProvider, Provider<EventLogger> eventLoggerProvider) {
        this.deviceIdInterceptorProvider = deviceIdInterceptorProvider;
        this.sdkConfigurationProvider = sdkConfigurationProvider;
        this.authServiceProvider = authServiceProvider;
        this.converterFactoryProvider = converterFactoryProvider;
        this.userAgentInterceptorProvider = userAgentInterceptorProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    @Override
    public CachedProvider<SensorLogApi> get() {
        // Every call reads all six providers and builds a new CachedProvider and TravelCache from
        // their current values.
        return newInstance(deviceIdInterceptorProvider.get(), sdkConfigurationProvider.get(), authServiceProvider.get(), converterFactoryProvider.get(), userAgentInterceptorProvider.get(), eventLoggerProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static SensorLogApiCacheFactory create(Provider<DeviceIdInterceptor> deviceIdInterceptorProvider, Provider<SdkConfiguration> sdkConfigurationProvider, Provider<DataSource5> authServiceProvider, Provider<Converter.Factory> converterFactoryProvider, Provider<UserAgentInterceptor> userAgentInterceptorProvider, Provider<EventLogger> eventLoggerProvider) {
        return new SensorLogApiCacheFactory(deviceIdInterceptorProvider, sdkConfigurationProvider, authServiceProvider, converterFactoryProvider, userAgentInterceptorProvider, eventLoggerProvider);
    }

    public static CachedProvider<SensorLogApi> newInstance(DeviceIdInterceptor deviceIdInterceptor, SdkConfiguration sdkConfiguration, DataSource5 authService, Converter.Factory converterFactory, UserAgentInterceptor userAgentInterceptor, EventLogger eventLogger) {
        // TravelCache takes the user agent interceptor before the device id interceptor, the
        // reverse of this method's parameter order. sdkConfiguration goes both into the cache and
        // into CachedProvider.
        return new CachedProvider<>(SensorLogApi.class, new TravelCache(userAgentInterceptor, deviceIdInterceptor, converterFactory, sdkConfiguration, eventLogger), sdkConfiguration, authService);
    }
}
