package de.rendavia.mticket.model.ticket.ticketstate;

import android.content.Context;

import de.rendavia.mticket.fragment.ticketlist.StatusObject;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.TicketHeader;
import de.rendavia.mticket.model.ticket.TicketHeader2;
import de.rendavia.mticket.model.ticket.TicketHeaderCompilation;
import de.rendavia.mticket.model.ticket.TicketHeaderLayout;

import java.util.Date;

/**
 * The state a ticket is in at a moment (valid, warn, future ...), with the period it refers to.
 * Each state picks its header sections and its status text.
 */
public abstract class TicketState {

    private final Date begin;
    private final Date end;

    protected TicketState(Date begin, Date end) {
        this.begin = begin;
        this.end = end;
    }

    public Date getBegin() {
        return begin;
    }

    public Date getEnd() {
        return end;
    }

    public boolean hasEnd() {
        return end != null;
    }

    public abstract String getCSSStyleName();

    public abstract TicketHeaderCompilation getTicketHeaderCompilation(TicketHeader ticketHeader);

    public abstract TicketHeaderLayout getTicketHeaderLayout(TicketHeader2 ticketHeader2);

    public abstract StatusObject getStatusObject(Context context);

    public abstract boolean isActivationPossible(BaseTicketMeta meta);
}
