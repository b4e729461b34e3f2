package app.core;

/**
 * Told the outcome of a travel readiness request: the travel permission, the failure, or that the
 * request was cancelled before it ended.
 */
public interface TravelReadinessCallback {
    void onSuccess(TravelPermission travelPermission);

    void onError(Throwable throwable);

    default void onCancelled() {
    }
}
