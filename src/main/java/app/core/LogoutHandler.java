package app.core;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.Transformations;

/**
 * The account's sign-in state and logout, as the customer component takes them.
 */
public final class LogoutHandler implements TicketDataProvider {
    public final SessionRepository loginManager;
    public final LogoutUsecase logoutUsecase;

    public LogoutHandler(SessionRepository loginManager, LogoutUsecase logoutUsecase) {
        this.loginManager = loginManager;
        this.logoutUsecase = logoutUsecase;
    }

    /** Signed in while the session has a user id. */
    @Override
    public BooleanStateSource getTicketData() {
        return () -> FlowLiveDataConversions.asFlow(Transformations.map(loginManager.getUserIdLiveData(), id -> id != null));
    }

    @Override
    public LogoutUsecase getTicketStyle() {
        return logoutUsecase;
    }
}
