package app.core;

/**
 * Hears the start and end of the product sync; each callback defaults to doing nothing.
 */
public interface SyncListener {
    default void onSyncStarted() {}

    default void onSyncFinished() {}
}
