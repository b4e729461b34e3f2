package app.core;

public final class CiboAuthService implements DataSource5, RuntimeConfig {
    public final JwtTokenManager userSessionManager;
    public final LoginManagerImpl loginManager;
    /** The check-in SDK's listeners to the customer's login (setConfig adds one, setListener removes it). */
    public final java.util.List<RuntimeListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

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
        // The SDK logs and stores under this id, so a logged-out customer is the empty id rather than null.
        String userId = loginManager.getUserIdLiveData().getValue();
        return userId != null ? userId : "";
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

    @Override
    public void setListener(RuntimeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setConfig(RuntimeListener listener) {
        listeners.add(listener);
    }
}
