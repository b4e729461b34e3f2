/*
 * Injection provider that builds an OkHttp client from a supplied builder and a supplied set of
 * interceptors. Each get() call fetches both from their providers, adds every interceptor to the
 * builder's application interceptors in the set's iteration order, and then builds the client.
 */
package app.core;

import java.util.Collection;
import java.util.Set;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientProvider implements Provider {

    public final Provider<OkHttpClient.Builder> builderProvider;
    public final Provider<Set<Interceptor>> interceptorsProvider;

    public HttpClientProvider(final HttpClientProvider3 builderProvider, final Provider interceptorsProvider) {
        this.builderProvider = builderProvider;
        this.interceptorsProvider = interceptorsProvider;
    }

    @Override
    public final OkHttpClient get() {
        final OkHttpClient.Builder builder = this.builderProvider.get();
        final Set<Interceptor> value = this.interceptorsProvider.get();
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(value, "interceptors");
        builder.interceptors().addAll((Collection) value);
        return builder.build();
    }
}
