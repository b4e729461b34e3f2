/*
 * Wires a network service and a request handler from shared settings, with both using the default
 * Json instance. The handler reaches the service through accessor objects that name its
 * getConfiguration and getClient members.
 */
package app.core;

public final class NetworkClientHolder {
    public final StaticRequestHandler repository;
    public final ApiClient2 networkService;

    public NetworkClientHolder(final ConfigProvider configProvider,
                               final DispatchAdapter requestDispatcher,
                               final StringSupplier customBaseUrlProvider,
                               final io.ktor.client.engine.HttpClientEngine httpClientEngine) {
        kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;

        // Built first because the handler below refers to it.
        networkService = new ApiClient2(
                configProvider.getSettings(),
                httpClientEngine,
                json);

        repository = new StaticRequestHandler(
                new ValueField(0, networkService, ApiClient2.class, "getConfiguration", "getConfiguration()Lde/rendavia/mobileservice/component/NetworkConfiguration;", 0),
                new ValueAccessor2(0, networkService, ApiClient2.class, "getClient", "getClient()Lio/ktor/client/HttpClient;", 0),
                customBaseUrlProvider,
                json);
    }
}
