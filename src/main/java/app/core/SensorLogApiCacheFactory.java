package app.core;

import javax.inject.Provider;
import retrofit2.Converter;

import dagger.internal.Factory;

/**
 * The log upload API. Its service builder has no event logger: the logger's entries are what this API uploads.
 */
public final class SensorLogApiCacheFactory implements Factory<CachedProvider<SensorLogApi>> {
    private final Provider<DeviceIdInterceptor> deviceIdInterceptorProvider;
    private final Provider<SdkConfiguration> sdkConfigurationProvider;
    private final Provider<DataSource5> authServiceProvider;
    private final Provider<Converter.Factory> converterFactoryProvider;
    private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

    public SensorLogApiCacheFactory(Provider<DeviceIdInterceptor> deviceIdInterceptorProvider, Provider<SdkConfiguration> sdkConfigurationProvider, Provider<DataSource5> authServiceProvider, Provider<Converter.Factory> converterFactoryProvider, Provider<UserAgentInterceptor> userAgentInterceptorProvider) {
        this.deviceIdInterceptorProvider = deviceIdInterceptorProvider;
        this.sdkConfigurationProvider = sdkConfigurationProvider;
        this.authServiceProvider = authServiceProvider;
        this.converterFactoryProvider = converterFactoryProvider;
        this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    }

    @Override
    public CachedProvider<SensorLogApi> get() {
        return newInstance(deviceIdInterceptorProvider.get(), sdkConfigurationProvider.get(), authServiceProvider.get(), converterFactoryProvider.get(), userAgentInterceptorProvider.get());
    }

    public static SensorLogApiCacheFactory create(Provider<DeviceIdInterceptor> deviceIdInterceptorProvider, Provider<SdkConfiguration> sdkConfigurationProvider, Provider<DataSource5> authServiceProvider, Provider<Converter.Factory> converterFactoryProvider, Provider<UserAgentInterceptor> userAgentInterceptorProvider) {
        return new SensorLogApiCacheFactory(deviceIdInterceptorProvider, sdkConfigurationProvider, authServiceProvider, converterFactoryProvider, userAgentInterceptorProvider);
    }

    public static CachedProvider<SensorLogApi> newInstance(DeviceIdInterceptor deviceIdInterceptor, SdkConfiguration sdkConfiguration, DataSource5 authService, Converter.Factory converterFactory, UserAgentInterceptor userAgentInterceptor) {
        return new CachedProvider<>(SensorLogApi.class, new TravelCache(userAgentInterceptor, deviceIdInterceptor, converterFactory, sdkConfiguration, null), sdkConfiguration, authService);
    }
}
