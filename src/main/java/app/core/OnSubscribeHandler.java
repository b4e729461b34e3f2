package app.core;

/**
 * Receives the emitter of an EmitterSource on subscription and signals completion or an error
 * through it.
 */
public interface OnSubscribeHandler {
    void subscribe(EmitterSource.Emitter emitter);
}
