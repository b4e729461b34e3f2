package app.core;

import javax.inject.Provider;

public final class ServiceProviderFactory implements Provider {
    public final Provider<HttpClient3> clientProvider;

    public ServiceProviderFactory(Provider<HttpClient3> provider) {
        this.clientProvider = provider;
    }

    @Override
    public final Object get() {
        // Each get builds a new API instance over the client.
        HttpClient3 client = this.clientProvider.get();
        return new AccountManagementApiImpl(client);
    }
}
