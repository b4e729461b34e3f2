package app.core;

import javax.inject.Provider;

public final class AccountApiProvider implements dagger.internal.Factory<AccountApi> {
    private final Provider<io.ktor.client.HttpClient> clientProvider;

    public AccountApiProvider(Provider clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public AccountApi get() {
        return newInstance(clientProvider.get());
    }

    public static AccountApiProvider create(Provider clientProvider) {
        return new AccountApiProvider(clientProvider);
    }

    public static AccountApi newInstance(io.ktor.client.HttpClient client) {
        return new AccountApiImpl(client, kotlinx.serialization.json.Json.Default);
    }
}
