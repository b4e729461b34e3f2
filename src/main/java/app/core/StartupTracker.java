package app.core;

/**
 * Tells whether the process is still starting: pending stays true until the main screen has
 * been created fresh (not from saved state) for the first time.
 */
public final class StartupTracker {
    public static final StartupTracker instance = new StartupTracker();

    public boolean pending = true;
}
