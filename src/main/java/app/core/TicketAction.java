package app.core;

/**
 * Subclasses supply their action factory through getAction.
 */
@ActionAnnotation
public abstract class TicketAction {
    public abstract ActionFactories.AssistedFactory getAction();

    /**
     * Declares no methods.
     */
    public interface ActionListener {
    }
}
