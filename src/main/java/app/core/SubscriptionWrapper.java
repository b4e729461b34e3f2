package app.core;

import io.ktor.client.HttpClient;
import io.ktor.client.call.HttpClientCall;

/**
 * Adds nothing beyond HttpClientCall and is built from an HttpClient.
 */
public final class SubscriptionWrapper extends HttpClientCall {
    public SubscriptionWrapper(HttpClient apiConfig) {
        super(apiConfig);
    }
}
