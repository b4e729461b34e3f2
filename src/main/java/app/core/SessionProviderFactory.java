/*
 * Provider that builds a new RequestAuthTokenUsecase on every get() call, passing it the
 * AccountApi fetched from the wrapped provider at that moment.
 */
package app.core;

import javax.inject.Provider;

public final class SessionProviderFactory implements Provider {
    public final Provider<AccountApi> sessionProvider;

    public SessionProviderFactory(final Provider dependencyFactory3) {
        this.sessionProvider = (Provider<AccountApi>) dependencyFactory3;
    }

    @Override
    public final Object get() {
        return new RequestAuthTokenUsecase(this.sessionProvider.get());
    }
}
