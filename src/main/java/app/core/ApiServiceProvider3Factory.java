/*
 * Supplies a ServiceProvider3 to dependency injection by building a TravelCache from five injected
 * providers: two HTTP interceptors, a Retrofit converter factory, the SDK configuration and an
 * event logger. The constructor only stores the providers and does no work.
 */
package app.core;

import javax.inject.Provider;
import retrofit2.Converter;

/**
 * Each get() fetches all five dependencies again and builds a new TravelCache.
 */
public final class ApiServiceProvider3Factory implements dagger.internal.Factory<ServiceProvider3> {
   public final Provider<UserAgentInterceptor> userAgentInterceptorProvider;
   public final Provider<SdkConfiguration> sdkConfigurationProvider;
   public final Provider<Converter.Factory> converterFactoryProvider;
   public final Provider<DeviceIdInterceptor> deviceIdInterceptorProvider;
   /**
    * Despite its name, this provider supplies an EventLogger, which becomes the last TravelCache
    * argument.
    */
   public final Provider<EventLogger> syncCallbackProvider;

   /**
    * The parameter order (user agent, device id, converter, configuration, logger) differs from
    * the field order. Callers pass arguments by position, so they must follow this signature.
    */
   public ApiServiceProvider3Factory(Provider<UserAgentInterceptor> userAgentInterceptorProvider, Provider<DeviceIdInterceptor> deviceIdInterceptorProvider, Provider<Converter.Factory> converterFactoryProvider, Provider<SdkConfiguration> sdkConfigurationProvider, Provider<EventLogger> syncCallbackProvider) {
      this.userAgentInterceptorProvider = userAgentInterceptorProvider;
      this.deviceIdInterceptorProvider = deviceIdInterceptorProvider;
      this.converterFactoryProvider = converterFactoryProvider;
      this.sdkConfigurationProvider = sdkConfigurationProvider;
      this.syncCallbackProvider = syncCallbackProvider;
   }

   @Override
   public final ServiceProvider3 get() {
      // Each provider is asked once per get(). Whether it hands back a shared instance or a new
      // one depends on how that provider is scoped.
      UserAgentInterceptor userAgentInterceptor = this.userAgentInterceptorProvider.get();
      DeviceIdInterceptor deviceIdInterceptor = this.deviceIdInterceptorProvider.get();
      Converter.Factory converterFactory = this.converterFactoryProvider.get();
      SdkConfiguration sdkConfiguration = this.sdkConfigurationProvider.get();
      EventLogger syncCallback = this.syncCallbackProvider.get();
      // Argument order must match the TravelCache constructor, which takes the two
      // interceptors first.
      return new TravelCache(userAgentInterceptor, deviceIdInterceptor, converterFactory, sdkConfiguration, syncCallback);
   }
}
