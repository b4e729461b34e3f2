/*
 * Creates a new CachedProvider for TariffSelectionApi on every get(). It uses an auth service, SDK
 * configuration and API service factory resolved from their providers at that moment.
 */
package app.core;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class TariffApiServiceFactory implements ProviderFactory {
    public final Provider<ApiServiceFactory> apiFactoryProvider;
    public final Provider<AuthService> authServiceProvider;
    public final Provider<SdkConfiguration> sdkConfigProvider;

    public TariffApiServiceFactory(InstanceProvider p0, InstanceProvider p1, Provider p2) {
        this.authServiceProvider = p0;
        this.sdkConfigProvider = p1;
        this.apiFactoryProvider = p2;
    }

    @Override
    public final Object get() {
        AuthService authService = this.authServiceProvider.get();
        SdkConfiguration sdkConfiguration = this.sdkConfigProvider.get();
        ApiServiceFactory apiFactory = this.apiFactoryProvider.get();
        // Touching SingletonHolder.singleton throws NullPointerException if it is null, before any
        // argument check runs.
        SingletonHolder.singleton.getClass();
        Intrinsics.checkNotNullParameter(authService, "authService");
        Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
        Intrinsics.checkNotNullParameter(apiFactory, "apiServiceFactory");
        // Arguments go in the order API factory, configuration, auth service, the reverse of the
        // constructor's provider order.
        return new CachedProvider(TariffSelectionApi.class, apiFactory, sdkConfiguration, authService);
    }
}
