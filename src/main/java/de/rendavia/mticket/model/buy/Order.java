package de.rendavia.mticket.model.buy;

import de.rendavia.mticket.model.ticket.BaseTicket;

import java.util.Collections;
import java.util.Map;

/**
 * The order of a successful purchase: the bought tickets by ticket id.
 */
public class Order {
    private Map<String, BaseTicket> tickets;

    /**
     * Never null: a missing map yields an empty one.
     */
    public Map<String, BaseTicket> getTickets() {
        return tickets == null ? Collections.emptyMap() : tickets;
    }

    public boolean hasTickets() {
        return tickets != null && !tickets.isEmpty();
    }

    /**
     * Any ticket of the order, or null if it holds none.
     */
    public BaseTicket getAnyTicket() {
        return hasTickets() ? tickets.values().iterator().next() : null;
    }
}
