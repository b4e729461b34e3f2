package app.core;

/**
 * onResult delivers a SecurityCode; stop takes no argument.
 */
public interface SensorListener {
    void stop();

    void onResult(SecurityCode code);
}
