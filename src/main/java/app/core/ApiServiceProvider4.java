/*
 * Builds a CachedProvider for TravelPermissionApi from three injected dependencies whenever Dagger
 * asks for one. Each get() call reads all three providers again and returns a new CachedProvider,
 * so nothing is shared between calls here.
 */
package app.core;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ApiServiceProvider4 implements dagger.internal.Factory<CachedProvider<TravelPermissionApi>> {
    /**
     * Supplies the factory passed as the CachedProvider's second constructor argument.
     */
    public final Provider<ServiceProvider3> apiServiceFactoryProvider;
    public final Provider<SdkConfiguration> sdkConfigurationProvider;
    public final Provider<DataSource5> authServiceProvider;

    public ApiServiceProvider4(Provider<ServiceProvider3> provider, Provider<SdkConfiguration> supplier, Provider<DataSource5> supplier2) {
        this.apiServiceFactoryProvider = provider;
        this.sdkConfigurationProvider = supplier;
        this.authServiceProvider = supplier2;
    }

    @Override
    public final CachedProvider<TravelPermissionApi> get() {
        ServiceProvider3 serviceProvider3 = this.apiServiceFactoryProvider.get();
        SdkConfiguration applicationSource = this.sdkConfigurationProvider.get();
        DataSource5 runtimeConfig = this.authServiceProvider.get();
        ApiServiceModule.Companion.getClass();
        // These checks run after all three get() calls, so a null from any provider fails here,
        // under the parameter name given, before CachedProvider is built.
        Intrinsics.checkNotNullParameter(serviceProvider3, "apiServiceFactory");
        Intrinsics.checkNotNullParameter(applicationSource, "sdkConfiguration");
        Intrinsics.checkNotNullParameter(runtimeConfig, "authService");
        return new CachedProvider<>(TravelPermissionApi.class, serviceProvider3, applicationSource, runtimeConfig);
    }
}
