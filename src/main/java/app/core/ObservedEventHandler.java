/*
 * Observer2 handler that receives ObservedEvent values through onChanged.
 */
package app.core;

public final class ObservedEventHandler implements Observer2<ObservedEvent> {
    @Override
    public final void onChanged(ObservedEvent event) {
        ObservedEvent observedEvent = (ObservedEvent) (Object) event;
        throw null;
    }
}
