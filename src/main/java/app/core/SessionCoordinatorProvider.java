/*
 * A Dagger factory for CiboAuthService. Each get call takes a JwtTokenManager and a
 * LoginManagerImpl from their providers and passes both to newInstance, which builds a new
 * service. create only wraps the two providers, and no built instance is kept.
 */
package app.core;

import javax.inject.Provider;

public final class SessionCoordinatorProvider implements dagger.internal.Factory<CiboAuthService> {
    private final Provider<JwtTokenManager> userSessionManagerProvider;
    private final Provider<LoginManagerImpl> loginManagerProvider;

    /**
     * The raw Provider parameters are accepted without a type check. A provider of another type
     * only fails, with a ClassCastException, when get casts the value it returns.
     */
    public SessionCoordinatorProvider(Provider userSessionManagerProvider, Provider loginManagerProvider) {
        this.userSessionManagerProvider = userSessionManagerProvider;
        this.loginManagerProvider = loginManagerProvider;
    }

    @Override
    public CiboAuthService get() {
        return newInstance(userSessionManagerProvider.get(), loginManagerProvider.get());
    }

    public static SessionCoordinatorProvider create(Provider userSessionManagerProvider, Provider loginManagerProvider) {
        return new SessionCoordinatorProvider(userSessionManagerProvider, loginManagerProvider);
    }

    public static CiboAuthService newInstance(JwtTokenManager userSessionManager, LoginManagerImpl loginManager) {
        return new CiboAuthService(userSessionManager, loginManager);
    }
}
