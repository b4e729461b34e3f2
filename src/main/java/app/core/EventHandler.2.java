/*
 * Abstract handler that acts on an AuthFragment, plus an empty nested listener interface.
 */
package app.core;

@EventHandlerMarker
public abstract class EventHandler implements TicketDataProvider, EventHandlerType {

    public abstract void handle(AuthFragment fragment);

    public interface Listener {

    }
}
