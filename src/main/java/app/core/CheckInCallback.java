package app.core;

/**
 * Told once how a check-in/check-out step (activate, check-out, deactivate) ended.
 */
public interface CheckInCallback {
    void onError(Throwable error);

    void onComplete();
}
