/*
 * Dagger factory binding CustomerV2Api to CustomerApiImpl: each get builds a new implementation
 * over the HTTP client its provider returns.
 */
package app.core;

import javax.inject.Provider;

public final class CustomerApiProvider implements dagger.internal.Factory<CustomerV2Api> {
    private final Provider<io.ktor.client.HttpClient> clientProvider;

    public CustomerApiProvider(Provider clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public CustomerV2Api get() {
        return newInstance(clientProvider.get());
    }

    public static CustomerApiProvider create(Provider clientProvider) {
        return new CustomerApiProvider(clientProvider);
    }

    /**
     * Callers see only the CustomerV2Api interface, not CustomerApiImpl.
     */
    public static CustomerV2Api newInstance(io.ktor.client.HttpClient client) {
        return new CustomerApiImpl(client);
    }
}
