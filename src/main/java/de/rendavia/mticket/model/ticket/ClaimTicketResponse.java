/*
 * Wraps a claim answer so callers never see null: getTickets falls back to an empty map and
 * getTicketIds returns a fresh list of the map keys.
 */
package de.rendavia.mticket.model.ticket;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Answer to a claim request: the claimed tickets by purchase id and a message for the user.
 */
public class ClaimTicketResponse {

    private String message;
    private Map<String, BaseTicket> tickets;

    public String getMessage() {
        return message;
    }

    public Map<String, BaseTicket> getTickets() {
        return tickets == null ? Collections.emptyMap() : tickets;
    }

    public List<String> getTicketIds() {
        List<String> ids = new ArrayList<>();
        if (hasTickets()) {
            // Copied into a new list, so changing the result leaves the map unchanged.
            ids.addAll(tickets.keySet());
        }
        return ids;
    }

    public boolean hasMessage() {
        // isGraphic needs at least one visible character, so a blank message such as "  " counts
        // as none.
        return message != null && TextUtils.isGraphic(message);
    }

    public boolean hasTickets() {
        return tickets != null && tickets.size() > 0;
    }
}
