package app.core;

/**
 * Hands the host app's CiboController to the SDK component: CiboInitializer wraps the controller
 * and passes it to TicketComponent.ComponentBuilder.setHandler, where it becomes the session's
 * extra configuration.
 */
public final class Event2 {
    public final CiboController controller;

    public Event2(CiboController controller) {
        this.controller = controller;
    }
}
