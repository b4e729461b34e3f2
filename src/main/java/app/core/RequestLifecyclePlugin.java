/*
 * Ktor client plugin registered under the key named RequestLifecycle, holding no state or
 * configuration. The companion builds a fresh instance without running the configuration block. On
 * install it checks both arguments for null and passes a handler created from the client, together
 * with a phase constant, to the client.
 */
package app.core;

import io.ktor.client.HttpClient;
import io.ktor.client.plugins.HttpClientPlugin;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RequestLifecyclePlugin
{
    public static final fs<RequestLifecyclePlugin> Key = new fs<>("RequestLifecycle");

    public static final class Companion implements HttpClientPlugin
    {
        @Override // eos.p24
        public final Object b(Function1 block) {
            return new RequestLifecyclePlugin();
        }

        @Override // eos.p24
        public final fs<RequestLifecyclePlugin> getKey() {
            return RequestLifecyclePlugin.Key;
        }

        @Override // eos.p24
        public final void a(HttpClient scope, Object plugin) {
            Intrinsics.checkNotNullParameter((RequestLifecyclePlugin) plugin, "plugin");
            Intrinsics.checkNotNullParameter(scope, "scope");

            is8 phase = g44.f;
            b44 handler = new b44(scope, null);

            scope.e.f(phase, handler);
        }
    }

    public static final Companion Companion = new Companion();
}
