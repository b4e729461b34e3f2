/*
 * Applies a fixed setup to a Ktor HttpClientConfig when invoked as a one-argument function. It
 * turns on response validation, passes authProvider to the engine setup, installs three plugins
 * configured with engine, baseUrl and the scope's handler plugin, and returns Unit.
 */
package app.core;

import io.ktor.client.HttpClientConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HttpClientConfigurator extends Lambda implements Function1 {
    public final ClientScope scope;
    public final EngineSpec authProvider;
    public final JsonFormat engine;
    public final String baseUrl;

    public HttpClientConfigurator(ClientScope scope, String baseUrl, JsonFormat engine, EngineSpec authProvider) {
        super(1);
        this.scope = scope;
        this.authProvider = authProvider;
        this.engine = engine;
        this.baseUrl = baseUrl;
    }

    @Override
    public final Object invoke(Object o) {
        HttpClientConfig config = (HttpClientConfig) o;
        // With expectSuccess on, Ktor treats non-success responses as errors and throws instead of
        // returning them.
        config.expectSuccess = true;
        config.engine(new EngineSetup(authProvider));
        config.install(PluginRegistry.KEY, new PluginSetup(engine));
        config.install(DefaultRequestPlugin.FEATURE, new DefaultRequestSetup(baseUrl));
        config.install(scope.defaultHandlerPlugin, DefaultHandler.INSTANCE);
        return Unit.INSTANCE;
    }
}
