/*
 * Dagger factory for the TicketSource binding: each get() resolves the ktor HttpClient provider
 * and wraps the client in a new CiboApiImpl, so no instance is kept here.
 */
package app.core;

import javax.inject.Provider;

public final class AccountApiProvider implements dagger.internal.Factory<TicketSource> {
    private final Provider<io.ktor.client.HttpClient> clientProvider;

    public AccountApiProvider(Provider clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public TicketSource get() {
        return newInstance(clientProvider.get());
    }

    public static AccountApiProvider create(Provider clientProvider) {
        return new AccountApiProvider(clientProvider);
    }

    public static TicketSource newInstance(io.ktor.client.HttpClient client) {
        return new CiboApiImpl(client);
    }
}
