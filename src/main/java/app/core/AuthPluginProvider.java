package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthPluginProvider {

    public final AuthProviderSource authProvider;

    public final ir1 authPlugin;

    public AuthPluginProvider(AuthProviderSource authProvider) {
        Intrinsics.checkNotNullParameter(authProvider, "authProvider");
        this.authProvider = authProvider;
        // Registers the auth interceptor on the client plugin being created
        final class PluginConfigurator extends Lambda implements Function1 {
            public PluginConfigurator() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                n41 n = (n41) obj;
                Intrinsics.checkNotNullParameter(n, "$this$createClientPlugin");
                // Every time the configurator runs it creates a new interceptor that holds this
                // provider.
                AuthInterceptor authInterceptor = new AuthInterceptor(AuthPluginProvider.this, null);
                n.a(BiometricStrings.key, authInterceptor);
                return Unit.INSTANCE;
            }
        }
        // The plugin is created once, when this provider is constructed, and is then reused.
        this.authPlugin = SetFactory.create("AuthPlugin", new PluginConfigurator());
    }
}
