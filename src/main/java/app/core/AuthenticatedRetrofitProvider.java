package app.core;

import javax.inject.Provider;

public final class AuthenticatedRetrofitProvider implements dagger.internal.Factory<io.ktor.client.HttpClient> {
    private final Provider<okhttp3.OkHttpClient> clientProvider;
    private final Provider<kotlinx.serialization.json.Json> jsonProvider;
    private final Provider<String> baseUrlProvider;
    private final Provider<CallAdapterProvider.Settings> callAdapterProvider;

    public AuthenticatedRetrofitProvider(Provider clientProvider, Provider jsonProvider, Provider baseUrlProvider, Provider callAdapterProvider) {
        this.clientProvider = clientProvider;
        this.jsonProvider = jsonProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.callAdapterProvider = callAdapterProvider;
    }

    @Override
    public io.ktor.client.HttpClient get() {
        return newInstance(clientProvider.get(), jsonProvider.get(), baseUrlProvider.get(), callAdapterProvider.get());
    }

    public static AuthenticatedRetrofitProvider create(Provider clientProvider, Provider jsonProvider, Provider baseUrlProvider, Provider callAdapterProvider) {
        return new AuthenticatedRetrofitProvider(clientProvider, jsonProvider, baseUrlProvider, callAdapterProvider);
    }

    public static io.ktor.client.HttpClient newInstance(okhttp3.OkHttpClient client, kotlinx.serialization.json.Json json, String baseUrl, CallAdapterProvider.Settings callAdapter) {
        return CallAdapterProvider.build(client, json, baseUrl, callAdapter);
    }
}
