package app.core;

public final class CiboAuthService {
    public final JwtTokenManager userSessionManager;
    public final LoginManagerImpl loginManager;

    public CiboAuthService(JwtTokenManager userSessionManager, LoginManagerImpl loginManager) {
        this.userSessionManager = userSessionManager;
        this.loginManager = loginManager;
    }
}
