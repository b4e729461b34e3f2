package app.core;

/**
 * Told when a Motics ready-to-secure check has finished.
 */
public interface CheckListener {

    void onCheckFinished();
}
