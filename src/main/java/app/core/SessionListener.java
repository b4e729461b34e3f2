package app.core;

/**
 * Told when a logout starts and when it has ended (LibraryInternal.sessionListeners).
 */
public interface SessionListener {
    void onSessionStart();

    void onSessionEnd();
}
