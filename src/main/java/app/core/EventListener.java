package app.core;

/**
 * Receives each AppEvent through a single onEvent call.
 */
public interface EventListener {
    void onEvent(AppEvent event);
}
