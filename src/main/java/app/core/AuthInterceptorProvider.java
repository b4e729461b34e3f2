/*
 * Dagger factory for AuthInterceptor. Each get asks the manager provider for a TicketStore2 and
 * wraps it in a new interceptor. create builds the factory, and newInstance builds an interceptor
 * directly from a given TicketStore2.
 */
package app.core;

import javax.inject.Provider;

public final class AuthInterceptorProvider implements dagger.internal.Factory<AuthInterceptor> {
    private final Provider<TicketStore2> authManagerProvider;

    public AuthInterceptorProvider(Provider authManagerProvider) {
        this.authManagerProvider = authManagerProvider;
    }

    @Override
    public AuthInterceptor get() {
        return newInstance(authManagerProvider.get());
    }

    public static AuthInterceptorProvider create(Provider authManagerProvider) {
        return new AuthInterceptorProvider(authManagerProvider);
    }

    public static AuthInterceptor newInstance(TicketStore2 authManager) {
        return new AuthInterceptor(authManager);
    }
}
