/*
 * Installs send hooks on an HttpClient: attach looks up the client's HttpSendPlugin, wraps the
 * given three-argument handler in a SendHookInterceptor and appends it to that plugin's
 * interceptors. HttpSendConfig holds the sender and rejects null.
 */
package app.core;

import io.ktor.client.HttpClient;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SendPlugin implements HookCallback {
    public static final SendPlugin INSTANCE = new SendPlugin();

    public static final class HttpSendConfig {

        public final HttpSendSender sender;

        public HttpSendConfig(HttpSendSender httpSendSender) {
            Intrinsics.checkNotNullParameter(httpSendSender, "httpSendSender");
            this.sender = httpSendSender;
        }
    }

    @Override
    public final void attach(HttpClient client, Object obj) {
        Function3 function3 = (Function3) obj;
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(function3, "handler");
        HttpSendPlugin.PluginKey pluginKey = HttpSendPlugin.PLUGIN;
        HttpSendPlugin sendPlugin = (HttpSendPlugin) ClientPlugins.get(client);
        SendHookInterceptor interceptor = new SendHookInterceptor(function3, null);
        // Each attach appends, so interceptors keep the order in which handlers were attached, and
        // attaching the same handler twice adds it twice.
        sendPlugin.interceptors.add(interceptor);
    }
}
