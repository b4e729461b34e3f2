/*
 * Contract for a detector that can be started, stopped and given Callback5 listeners.
 */
package app.core;

public interface BeaconLeftDetection {
    void start();

    void addListener(Callback5 listener);

    void stop();
}
