/*
 * Declares an interface that extends TicketDataProvider and adds nothing.
 */
package app.core;

public interface Feature extends TicketDataProvider {
}
