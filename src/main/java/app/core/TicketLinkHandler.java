/*
 * Holds no state or behaviour; it has only a no-argument constructor.
 */
package app.core;

public final class TicketLinkHandler {

    public TicketLinkHandler() {
    }
}
