/*
 * A Dagger factory for the session's AuthProvider. get() resolves all three providers on each call
 * and hands their values to newInstance, which picks the provider type from the extra
 * configuration; callers that already hold the values can call newInstance directly.
 */
package app.core;

import javax.inject.Provider;

public final class TokenAuthenticatorProvider implements dagger.internal.Factory<AuthProvider> {
    private final Provider<Event2> extraConfigProvider;
    private final Provider<RequestAuthTokenUsecase> refresherProvider;
    private final Provider<AuthTokenSource> tokenSourceProvider;

    public TokenAuthenticatorProvider(Provider extraConfigProvider, Provider refresherProvider, Provider tokenSourceProvider) {
        this.extraConfigProvider = extraConfigProvider;
        this.refresherProvider = refresherProvider;
        this.tokenSourceProvider = tokenSourceProvider;
    }

    @Override
    public AuthProvider get() {
        // All three providers are read on each call, including the refresher, which goes unused
        // when the extra configuration is null.
        return newInstance(extraConfigProvider.get(), refresherProvider.get(), tokenSourceProvider.get());
    }

    /**
     * Only wraps the providers; none of them is read until get() runs.
     */
    public static TokenAuthenticatorProvider create(Provider extraConfigProvider, Provider refresherProvider, Provider tokenSourceProvider) {
        return new TokenAuthenticatorProvider(extraConfigProvider, refresherProvider, tokenSourceProvider);
    }

    /**
     * Returns the token source unwrapped when extraConfig is null; otherwise it wraps that source,
     * extraConfig's controller and the refresher in a ControllerAuthProvider.
     */
    public static AuthProvider newInstance(Event2 extraConfig, RequestAuthTokenUsecase refresher, AuthTokenSource tokenSource) {
        // Without a host's controller the library logs in itself; with one, the controller holds the user.
        return extraConfig == null ? tokenSource : new ControllerAuthProvider(extraConfig.controller, refresher, tokenSource);
    }
}
