/*
 * Abstract base whose subclasses supply an assisted view-model factory through getAction.
 */
package app.core;

@RuntimeMarker
public abstract class TicketAction {
    public abstract InjectingViewModelFactory.AssistedFactory getAction();

    public interface ActionListener {
    }
}
