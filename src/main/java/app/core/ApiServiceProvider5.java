/*
 * Injection provider that resolves three dependencies and wraps them in a new CachedProvider for
 * StopAreaApi. It queries each provider again on every get call.
 */
package app.core;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ApiServiceProvider5 implements Provider {

    public final Provider<DataSource5> authServiceProvider;

    public final Provider<ServiceProvider3> apiServiceFactoryProvider;

    public final Provider<SdkConfiguration> sdkConfigProvider;

    /**
     * The arguments are not in field order: the second argument feeds sdkConfigProvider and the
     * third feeds apiServiceFactoryProvider.
     */
    public ApiServiceProvider5(Provider supplier2, Provider supplier22, Provider provider3) {
        this.authServiceProvider = supplier2;
        this.sdkConfigProvider = supplier22;
        this.apiServiceFactoryProvider = provider3;
    }

    @Override
    public final Object get() {
        DataSource5 authService = authServiceProvider.get();
        SdkConfiguration sdkConfiguration = sdkConfigProvider.get();
        ServiceProvider3 apiServiceFactory = apiServiceFactoryProvider.get();
        // Every dependency is fetched before any null check, so a null from any provider fails
        // here, before CachedProvider is built.
        ApiModule.Companion.getClass();
        Intrinsics.checkNotNullParameter(authService, "authService");
        Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
        Intrinsics.checkNotNullParameter(apiServiceFactory, "apiServiceFactory");
        return new CachedProvider(StopAreaApi.class, apiServiceFactory, sdkConfiguration, authService);
    }
}
