/*
 * A Dagger factory that passes on the RequestAuthTokenUsecase from another provider without
 * wrapping it.
 */
package app.core;

import javax.inject.Provider;

public final class TokenRefresherInstanceProvider implements dagger.internal.Factory<RequestAuthTokenUsecase> {
    private final Provider<RequestAuthTokenUsecase> refresherProvider;

    public TokenRefresherInstanceProvider(Provider refresherProvider) {
        this.refresherProvider = refresherProvider;
    }

    @Override
    public RequestAuthTokenUsecase get() {
        return newInstance(refresherProvider.get());
    }

    public static TokenRefresherInstanceProvider create(Provider refresherProvider) {
        return new TokenRefresherInstanceProvider(refresherProvider);
    }

    /**
     * Returns its argument as it is, so get() yields exactly what the wrapped provider returns and
     * creates no object of its own.
     */
    public static RequestAuthTokenUsecase newInstance(RequestAuthTokenUsecase refresher) {
        return refresher;
    }
}
