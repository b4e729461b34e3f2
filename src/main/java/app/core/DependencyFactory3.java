/*
 * Builds an AccountApiImpl from an HTTP client provider and a JSON serializer provider.
 */
package app.core;

import io.ktor.client.HttpClient;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;

public final class DependencyFactory3 implements dagger.internal.Factory<AccountApiImpl> {
    public final Provider<HttpClient> apiProvider;
    public final Provider<Json> serializerProvider;

    public DependencyFactory3(Provider<HttpClient> provider, Provider<Json> provider2) {
        this.apiProvider = provider;
        this.serializerProvider = provider2;
    }

    @Override
    public AccountApiImpl get() {
        // Both providers are asked on every call, so each call yields a new instance built with
        // whatever the providers return at that moment.
        return new AccountApiImpl(this.apiProvider.get(), this.serializerProvider.get());
    }
}
