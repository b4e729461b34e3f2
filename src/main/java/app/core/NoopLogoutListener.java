package app.core;

/**
 * For callers that do not wait for the logout: a failure is only logged.
 */
public class NoopLogoutListener implements ResultCallback6 {

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(Throwable throwable) {
        Logger2.error("NoopLogoutListener", throwable);
    }
}
