/*
 * Contract to stop a stream and to subscribe or unsubscribe RecordingConfig listeners.
 */
package app.core;

public interface StreamController {
    void stop();

    void subscribe(String str, RecordingConfig streamListener);

    void unsubscribe(RecordingConfig streamListener);
}
