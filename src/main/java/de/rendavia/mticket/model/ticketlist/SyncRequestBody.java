package de.rendavia.mticket.model.ticketlist;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the sync request: the purchase ids of the tickets on the device, and those of them that are
 * anonymous tickets.
 */
public class SyncRequestBody {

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
