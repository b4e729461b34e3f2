package app.core;

/**
 * onResult delivers a Beacon; stop takes no argument.
 */
public interface SensorListener {
    void stop();

    void onResult(Beacon code);
}
