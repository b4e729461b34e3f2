/*
 * Builds an ApiService bound to RemoteApi from three injected providers. Each get() call pulls a
 * fresh value from every provider and wraps them in a new ApiService, so nothing is cached in this
 * class.
 */
package app.core;

import javax.inject.Provider;

public final class ApiServiceProvider implements Provider {

	public final Provider<DataSource5> authServiceProvider;
	public final Provider<SdkConfiguration> sdkConfigurationProvider;
	public final Provider<ServiceProvider3> apiServiceFactoryProvider;

	public ApiServiceProvider(
			Provider<DataSource5> authServiceProvider,
			Provider<SdkConfiguration> sdkConfigurationProvider,
			Provider<ServiceProvider3> apiServiceFactoryProvider) {
		this.authServiceProvider = authServiceProvider;
		this.sdkConfigurationProvider = sdkConfigurationProvider;
		this.apiServiceFactoryProvider = apiServiceFactoryProvider;
	}

	@Override
	public final Object get() {
		DataSource5 authService = this.authServiceProvider.get();
		SdkConfiguration sdkConfiguration = this.sdkConfigurationProvider.get();
		ServiceProvider3 apiServiceFactory = this.apiServiceFactoryProvider.get();
		// The factory, configuration and auth source are passed in that order, after
		// RemoteApi.class as the service interface.
		return new ApiService<>(
				RemoteApi.class,
				apiServiceFactory,
				sdkConfiguration,
				authService);
	}

}
