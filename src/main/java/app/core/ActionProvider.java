package app.core;

@yh1
public interface ActionProvider {
    /**
     * Single accessor; implementors supply the TicketComponent.ComponentBuilder.
     */
    TicketComponent.ComponentBuilder getAction();
}
