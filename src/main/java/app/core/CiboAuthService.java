package app.core;

public final class CiboAuthService implements DataSource5 {
    public final JwtTokenManager userSessionManager;
    public final LoginManagerImpl loginManager;

    public CiboAuthService(JwtTokenManager userSessionManager, LoginManagerImpl loginManager) {
        this.userSessionManager = userSessionManager;
        this.loginManager = loginManager;
    }

    @Override
    public boolean isConnected() {
        return loginManager.isLoggedIn();
    }

    @Override
    public String getId() {
        return loginManager.getUserIdLiveData().getValue();
    }

    @Override
    public String getName() {
        return loginManager.getDisplayName();
    }

    @Override
    public TokenStatus getStatus() {
        Throwable error = userSessionManager.getToken().getError();
        return new TokenStatus(error == null, error == null ? null : error.getMessage());
    }
}
