/*
 * Read-only view of a ticket: its product, its description and its name.
 */
package app.core;

public interface TicketInfo {
    ActionResult getProduct();

    String getTicketDescription();

    String getTicketName();
}
