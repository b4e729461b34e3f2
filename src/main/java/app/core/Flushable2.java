/*
 * Exposes one flush operation; T must extend TicketTexts.
 */
package app.core;

public interface Flushable2<T extends TicketTexts> {
    void flush();
}
