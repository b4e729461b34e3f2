/*
 * Keeps an auth provider source and builds a Ktor client plugin named AuthPlugin once, in the
 * constructor. The plugin's configuration lambda receives the ClientPluginBuilder and hooks an
 * AuthInterceptor, which holds a reference to this object, onto the hook held in
 * BiometricStrings.key.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthPluginProvider {

    public final AuthProviderSource authProvider;

    public final io.ktor.client.plugins.api.ClientPlugin authPlugin;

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
                io.ktor.client.plugins.api.ClientPluginBuilder n = (io.ktor.client.plugins.api.ClientPluginBuilder) obj;
                Intrinsics.checkNotNullParameter(n, "$this$createClientPlugin");
                AuthInterceptor authInterceptor = new AuthInterceptor(AuthPluginProvider.this, null);
                n.on(BiometricStrings.key, authInterceptor);
                return Unit.INSTANCE;
            }
        }
        // authProvider is assigned above this line, so the interceptor can read it through the
        // outer reference whenever the configuration lambda runs.
        this.authPlugin = io.ktor.client.plugins.api.CreatePluginUtilsKt.createClientPlugin("AuthPlugin", new PluginConfigurator());
    }
}
