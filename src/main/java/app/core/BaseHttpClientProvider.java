/*
 * Dagger factory for an OkHttpClient: each get asks its two providers for a builder and the
 * interceptor set and passes both to HttpClientBuilderProvider.build. The static create and
 * newInstance let callers make the factory, or the client directly, without get.
 */
package app.core;

import javax.inject.Provider;

public final class BaseHttpClientProvider implements dagger.internal.Factory<okhttp3.OkHttpClient> {
    private final Provider<okhttp3.OkHttpClient.Builder> builderProvider;
    private final Provider<java.util.Set<okhttp3.Interceptor>> interceptorsProvider;

    public BaseHttpClientProvider(Provider builderProvider, Provider interceptorsProvider) {
        this.builderProvider = builderProvider;
        this.interceptorsProvider = interceptorsProvider;
    }

    @Override
    public okhttp3.OkHttpClient get() {
        // Both providers are asked on every call, and no client is cached here.
        return newInstance(builderProvider.get(), interceptorsProvider.get());
    }

    public static BaseHttpClientProvider create(Provider builderProvider, Provider interceptorsProvider) {
        return new BaseHttpClientProvider(builderProvider, interceptorsProvider);
    }

    public static okhttp3.OkHttpClient newInstance(okhttp3.OkHttpClient.Builder builder, java.util.Set<okhttp3.Interceptor> interceptors) {
        return HttpClientBuilderProvider.build(builder, interceptors);
    }
}
