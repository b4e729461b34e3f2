package app.core;

/**
 * Hears the start and end of a sync with the backend and its failure.
 */
public interface BackendChangeListener {
    void onSyncStarted();
    void onSyncFinished(boolean result, boolean isBackground);
    void onError(Throwable error);
}
