package de.rendavia.mticket.model.ticketlist;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the ticket request: the purchase ids of the tickets to load, and those of them that are
 * anonymous tickets.
 */
public class TicketRequestBody {

    private List<String> tickets = new ArrayList<>();
    private List<String> anonymous_tickets = new ArrayList<>();

    public void setTickets(List<String> tickets) {
        this.tickets = tickets;
    }

    public void setAnonymousTickets(List<String> anonymousTickets) {
        this.anonymous_tickets = anonymousTickets;
    }

    public boolean hasAnonymousTickets() {
        return anonymous_tickets != null && !anonymous_tickets.isEmpty();
    }
}
