package app.core;

/**
 * Receives each FieldEvent through a single onEvent call.
 */
public interface EventListener {
    void onEvent(FieldEvent event);
}
