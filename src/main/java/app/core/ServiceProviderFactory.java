/*
 * Provider that builds a new AccountManagementApiImpl on each get, asking its own provider for the
 * HttpClient every time.
 */
package app.core;

import io.ktor.client.HttpClient;
import javax.inject.Provider;

public final class ServiceProviderFactory implements Provider {
    public final Provider<HttpClient> clientProvider;

    public ServiceProviderFactory(Provider provider) {
        this.clientProvider = provider;
    }

    @Override
    public final Object get() {
        HttpClient client = this.clientProvider.get();
        return new AccountManagementApiImpl(client);
    }
}
