/*
 * Dagger factory for the HTTP client settings, plus the builder that applies them. newInstance
 * always yields expectSuccess true; get and create only route to it. build turns the given OkHttp
 * client, Json instance, base URL and settings into one Ktor HttpClient.
 */
package app.core;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.okhttp.OkHttp;
import io.ktor.client.plugins.DefaultRequestKt;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;
import io.ktor.http.ContentType;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;
import kotlin.Unit;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;

/**
 * How the API clients treat responses: a non-2xx status fails the call.
 */
public final class CallAdapterProvider implements dagger.internal.Factory<CallAdapterProvider.Settings> {
    @Override
    public Settings get() {
        return newInstance();
    }

    public static CallAdapterProvider create() {
        return new CallAdapterProvider();
    }

    public static Settings newInstance() {
        return new Settings(true);
    }

    public static final class Settings {
        /**
         * Copied into the client config's expectSuccess by build.
         */
        public final boolean expectSuccess;

        public Settings(boolean expectSuccess) {
            this.expectSuccess = expectSuccess;
        }
    }

    /** The API client over an OkHttp client: JSON bodies with the session's Json, paths resolved against the base URL. */
    public static HttpClient build(OkHttpClient client, Json json, String baseUrl, Settings settings) {
        return HttpClientKt.HttpClient(OkHttp.INSTANCE, config -> {
            config.engine(engine -> {
                // The engine starts from this OkHttp client, so its interceptors and timeouts
                // carry over to every call.
                engine.setPreconfigured(client);
                return Unit.INSTANCE;
            });
            config.install(ContentNegotiation.Plugin, negotiation -> {
                // Bodies of type application/json go through the passed Json, so its settings
                // apply to every request and response.
                JsonSupportKt.json(negotiation, json, ContentType.Application.INSTANCE.getJson());
                return Unit.INSTANCE;
            });
            DefaultRequestKt.defaultRequest(config, request -> {
                // Every request starts from baseUrl, so a resource only adds its own path.
                request.url(baseUrl);
                return Unit.INSTANCE;
            });
            config.setExpectSuccess(settings.expectSuccess);
            return Unit.INSTANCE;
        });
    }
}
