/*
 * Read-only text accessors for a ticket's title, subtitle, price and validity range, extending
 * Invoice.
 */
package app.core;

public interface TicketTexts extends Invoice {
    String getPrice();

    String getSubtitle();

    String getTitle();

    String getValidFrom();

    String getValidUntil();
}
