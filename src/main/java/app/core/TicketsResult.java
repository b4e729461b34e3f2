/*
 * Holds an optional message and an optional map of tickets keyed by id. The accessors return empty
 * results instead of null.
 */
package app.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class TicketsResult {

    private String message;

    private Map<String, TicketEntry> tickets;

    public final String getMessage() {
        return this.message;
    }

    /**
     * A new list is built on each call, holding the map's keys in the map's iteration order. It is
     * empty when there are no tickets.
     */
    public final ArrayList getTicketIds() {
        ArrayList emptyList = new ArrayList();
        if (hasTickets()) {
            emptyList.addAll(this.tickets.keySet());
        }
        return emptyList;
    }

    public final Map<String, TicketEntry> getTickets() {
        Map<String, TicketEntry> list = this.tickets;
        return list == null ? Collections.emptyMap() : list;
    }

    public final boolean hasMessage() {
        String str = this.message;
        // TextUtils.isGraphic is false for a string of only whitespace, so "   " counts as having
        // no message.
        return str != null && TextUtils.isGraphic(str);
    }

    public final boolean hasTickets() {
        Map<String, TicketEntry> map = this.tickets;
        return map != null && map.size() > 0;
    }
}
