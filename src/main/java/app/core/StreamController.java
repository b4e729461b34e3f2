package app.core;

/**
 * Subscription is keyed by a string, while unsubscription takes only the listener.
 */
public interface StreamController {
    void stop();

    void subscribe(String str, StreamListener streamListener);

    void unsubscribe(StreamListener streamListener);
}
