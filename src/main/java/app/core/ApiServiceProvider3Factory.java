package app.core;

import javax.inject.Provider;

/**
 * Each get() fetches all five dependencies again and builds a new ApiServiceProvider3.
 */
public final class ApiServiceProvider3Factory implements Provider {
   public final ValueProvider<UserAgentInterceptor> userAgentInterceptorProvider;
   public final ValueProvider<SdkConfiguration> sdkConfigurationProvider;
   public final ValueProvider<Converter.ConverterFactory> converterFactoryProvider;
   public final ValueProvider<DeviceIdInterceptor> deviceIdInterceptorProvider;
   public final ValueProvider<SyncCallback> syncCallbackProvider;

   /**
    * The parameter order differs from the field declaration order. Callers must pass the device id
    * interceptor second and the converter factory third.
    */
   public ApiServiceProvider3Factory(ValueProvider<UserAgentInterceptor> userAgentInterceptorProvider, ValueProvider<DeviceIdInterceptor> deviceIdInterceptorProvider, ValueProvider<Converter.ConverterFactory> converterFactoryProvider, ValueProvider<SdkConfiguration> sdkConfigurationProvider, ValueProvider<SyncCallback> syncCallbackProvider) {
      this.userAgentInterceptorProvider = userAgentInterceptorProvider;
      this.deviceIdInterceptorProvider = deviceIdInterceptorProvider;
      this.converterFactoryProvider = converterFactoryProvider;
      this.sdkConfigurationProvider = sdkConfigurationProvider;
      this.syncCallbackProvider = syncCallbackProvider;
   }

   @Override
   public final Object get() {
      UserAgentInterceptor userAgentInterceptor = this.userAgentInterceptorProvider.get();
      DeviceIdInterceptor deviceIdInterceptor = this.deviceIdInterceptorProvider.get();
      Converter.ConverterFactory converterFactory = this.converterFactoryProvider.get();
      SdkConfiguration sdkConfiguration = this.sdkConfigurationProvider.get();
      SyncCallback syncCallback = this.syncCallbackProvider.get();
      // Argument order must match the ApiServiceProvider3 constructor, which takes the two
      // interceptors first.
      return new ApiServiceProvider3(userAgentInterceptor, deviceIdInterceptor, converterFactory, sdkConfiguration, syncCallback);
   }
}
