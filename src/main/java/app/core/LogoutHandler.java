package app.core;

public final class LogoutHandler {
    public final SessionRepository loginManager;
    public final LogoutUsecase logoutUsecase;

    public LogoutHandler(SessionRepository loginManager, LogoutUsecase logoutUsecase) {
        this.loginManager = loginManager;
        this.logoutUsecase = logoutUsecase;
    }
}
