/*
 * A Dagger factory for AuthTokenSource. get() resolves the app id and the use case into values but
 * passes the password through still as a Provider, so the two settings are bound at different
 * times.
 */
package app.core;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The client token source of the session: the app id, the app password (read on every token
 * request) and the use case that requests the token.
 */
public final class TokenAuthenticatorSettingsProvider implements Factory<AuthTokenSource> {
    private final Provider<String> appIdProvider;
    private final Provider<String> appPasswordProvider;
    private final Provider<RequestAuthTokenUsecase> requestAuthTokenUsecaseProvider;

    public TokenAuthenticatorSettingsProvider(Provider<String> appIdProvider, Provider<String> appPasswordProvider,
                                              Provider<RequestAuthTokenUsecase> requestAuthTokenUsecaseProvider) {
        this.appIdProvider = appIdProvider;
        this.appPasswordProvider = appPasswordProvider;
        this.requestAuthTokenUsecaseProvider = requestAuthTokenUsecaseProvider;
    }

    @Override
    public AuthTokenSource get() {
        // The app id is fixed at the moment get() runs, whereas appPasswordProvider is handed over
        // itself, so its value is read only when AuthTokenSource calls it, not here.
        return newInstance(appIdProvider.get(), appPasswordProvider, requestAuthTokenUsecaseProvider.get());
    }

    /**
     * Only wraps the three providers; nothing is resolved until get() runs.
     */
    public static TokenAuthenticatorSettingsProvider create(Provider<String> appIdProvider, Provider<String> appPasswordProvider,
                                                            Provider<RequestAuthTokenUsecase> requestAuthTokenUsecaseProvider) {
        return new TokenAuthenticatorSettingsProvider(appIdProvider, appPasswordProvider, requestAuthTokenUsecaseProvider);
    }

    /**
     * Static, so code that already holds the values can build the source without a factory; here
     * too the password stays a Provider rather than a String.
     */
    public static AuthTokenSource newInstance(String appId, Provider<String> appPasswordProvider,
                                              RequestAuthTokenUsecase requestAuthTokenUsecase) {
        return new AuthTokenSource(appId, appPasswordProvider, requestAuthTokenUsecase);
    }
}
