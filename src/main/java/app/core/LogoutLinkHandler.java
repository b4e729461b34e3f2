package app.core;

public final class LogoutLinkHandler {
    public final LoginManagerImpl loginManager;
    public final android.content.Context context;

    public LogoutLinkHandler(LoginManagerImpl loginManager, android.content.Context context) {
        this.loginManager = loginManager;
        this.context = context;
    }
}
