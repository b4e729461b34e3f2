package app.core;

/**
 * Told by the session when a logout starts and when it has ended.
 */
public interface SessionChangeListener {
    void onLogoutStart();

    void onLogoutEnd();
}
