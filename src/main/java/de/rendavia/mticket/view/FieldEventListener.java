package de.rendavia.mticket.view;

/**
 * Receives the field events a FieldHandler dispatches through notifyEvent.
 */
public interface FieldEventListener {
    void onFieldEvent(FieldEvent event);
}
