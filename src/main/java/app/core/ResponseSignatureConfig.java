/*
 * Builds a Ktor client plugin named ResponseSignaturePlugin whose setup registers a
 * ResponseSignatureContinuation on the Send hook, handing it this config and with it the apiKey.
 * The plugin is created once per config in the constructor and exposed through the plugin field.
 */
package app.core;

import io.ktor.client.plugins.api.ClientPlugin;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.client.plugins.api.Send;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.ktor.client.plugins.api.CreatePluginUtilsKt;

public final class ResponseSignatureConfig {
    public final String apiKey;
    public final ClientPlugin plugin;

    public ResponseSignatureConfig(String apiKey) {
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        this.apiKey = apiKey;
        // apiKey is assigned before the plugin is created, and the config block reaches it later
        // through the outer instance when Ktor installs the plugin.
        this.plugin = CreatePluginUtilsKt.createClientPlugin("ResponseSignaturePlugin", new PluginConfigBlock());
    }

    public final class PluginConfigBlock extends Lambda implements Function1 {
        public PluginConfigBlock() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            ClientPluginBuilder builder = (ClientPluginBuilder) obj;
            Intrinsics.checkNotNullParameter(builder, "$this$createClientPlugin");
            builder.on(Send.INSTANCE, new ResponseSignatureContinuation(ResponseSignatureConfig.this));
            return Unit.INSTANCE;
        }
    }
}
