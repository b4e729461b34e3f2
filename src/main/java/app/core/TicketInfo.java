package app.core;

/**
 * Read-only view of a ticket: its product, name and description.
 */
public interface TicketInfo {
    ProductData getProduct();

    String getTicketDescription();

    String getTicketName();
}
