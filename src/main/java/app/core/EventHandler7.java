package app.core;

/**
 * Each onChanged ends in an exception, either ClassCastException or NullPointerException.
 */
public final class EventHandler7 implements Observer2<InspectionEvent> {
    @Override
    public final void onChanged(InspectionEvent event) {
        InspectionEvent value = (InspectionEvent) (Object) event;
        // no handling here: always fails after the type check
        throw null;
    }
}
