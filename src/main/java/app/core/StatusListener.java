package app.core;

/**
 * Told when the Motics device check has finished its initialisation.
 */
public interface StatusListener {

    void onInitialized();
}
