/*
 * Builds the API client on demand from four injected providers. Each get call pulls an HTTP
 * client, a JSON configuration, a base URL and a plugin, checks that each is non-null, and hands
 * them together as one ApiClientConfig to ApiClients.create.
 */
package app.core;

import io.ktor.client.HttpClient;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;

public final class ApiServiceProvider2 implements Provider {
    public final Provider<String> baseUrlProvider;
    public final Provider<HttpClient> clientProvider;
    public final Provider<Json> jsonProvider;
    public final Provider<ServiceNotAvailableExceptionPlugin> pluginProvider;

    /**
     * The last two parameters are factory types stored in Provider fields, so they must implement
     * Provider of String and Provider of the plugin type.
     */
    public ApiServiceProvider2(Provider<HttpClient> provider, Provider<Json> provider2, BaseUrlFactory provider3, ServiceNotAvailablePluginFactory provider4) {
        this.clientProvider = provider;
        this.jsonProvider = provider2;
        this.baseUrlProvider = provider3;
        this.pluginProvider = provider4;
    }

    @Override
    public final Object get() {
        HttpClient client = this.clientProvider.get();
        Json json = this.jsonProvider.get();
        String baseUrl = this.baseUrlProvider.get();
        ServiceNotAvailableExceptionPlugin plugin = this.pluginProvider.get();
        // A null from any provider throws here, naming that parameter, before any client is built.
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(plugin, "serviceNotAvailableExceptionPlugin");
        // The config constructor takes the values in the order plugin, base URL, JSON, client,
        // which differs from the order they were fetched.
        return ApiClients.create(new ApiClientConfig(plugin, baseUrl, json, client));
    }
}
