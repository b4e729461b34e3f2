package app.core;

/**
 * Hears the start and end of a sync with the backend and its failure; registered with
 * BackendSyncRegistry, a finished backend change ends the sync and a failed one reports its error.
 */
public interface BackendChangeListener extends BackendListener {
    void onSyncStarted();
    void onSyncFinished(boolean result, boolean isBackground);
    void onError(Throwable error);

    @Override
    default void onBackendChanged() {
        onSyncFinished(true, false);
    }

    @Override
    default void onBackendChangeFailed(Throwable throwable) {
        onError(throwable);
    }
}
