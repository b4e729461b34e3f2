/*
 * Dagger factory that hands out a new, unconfigured OkHttpClient.Builder on each get(). A static
 * helper installs interceptors and builds the client.
 */
package app.core;

import java.util.Set;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientBuilderProvider implements dagger.internal.Factory<OkHttpClient.Builder> {
    @Override
    public OkHttpClient.Builder get() {
        return newInstance();
    }

    public static HttpClientBuilderProvider create() {
        return new HttpClientBuilderProvider();
    }

    public static OkHttpClient.Builder newInstance() {
        return new OkHttpClient.Builder();
    }

    /** Adds the interceptors of a chain to the builder and builds the client. */
    public static OkHttpClient build(OkHttpClient.Builder builder, Set<Interceptor> interceptors) {
        // Interceptors are added in the set's iteration order, which becomes the order OkHttp
        // calls them. An empty set adds none.
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }
}
