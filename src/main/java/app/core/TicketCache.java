/*
 * Has no fields or methods beyond a public no-argument constructor.
 */
package app.core;

public final class TicketCache {

    public TicketCache() {
    }
}
