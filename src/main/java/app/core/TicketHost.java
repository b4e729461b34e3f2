/*
 * Gives implementers a ticket session use case and the ticket service API.
 */
package app.core;

import de.rendavia.mobility.ticket.api.TicketService;

public interface TicketHost {
    TicketActionUseCase getTicketSession();

    TicketService getTicketApi();

    final class DefaultImpls {}
}
