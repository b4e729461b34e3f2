/*
 * Dagger factory that makes an AuthorizationInterceptor from the context provider's current
 * context.
 */
package app.core;

import javax.inject.Provider;

public final class ClientInfoInterceptorProvider implements dagger.internal.Factory<AuthorizationInterceptor> {
    private final Provider<android.content.Context> contextProvider;

    public ClientInfoInterceptorProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AuthorizationInterceptor get() {
        // Nothing is cached: every get asks the provider for a context and builds a new
        // interceptor, and newInstance does the same without a provider.
        return newInstance(contextProvider.get());
    }

    public static ClientInfoInterceptorProvider create(Provider contextProvider) {
        return new ClientInfoInterceptorProvider(contextProvider);
    }

    public static AuthorizationInterceptor newInstance(android.content.Context context) {
        return new AuthorizationInterceptor(context);
    }
}
