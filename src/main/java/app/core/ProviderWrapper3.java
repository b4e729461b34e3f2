/*
 * Provider that builds a new PaymentFacadeApiImpl on each get, using the HttpClient the wrapped
 * provider returns at that moment.
 */
package app.core;

import io.ktor.client.HttpClient;
import javax.inject.Provider;

public final class ProviderWrapper3 implements Provider {
    public final Provider<HttpClient> source;

    public ProviderWrapper3(Provider provider) {
        this.source = provider;
    }

    @Override
    public final Object get() {
        HttpClient httpClient3 = this.source.get();
        return new PaymentFacadeApiImpl(httpClient3);
    }
}
