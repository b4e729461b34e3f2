/*
 * Ticket state that carries only a start date and supplies no CSS style name, header compilation
 * or layout. It shows a status with its own wrong-device text and colors, and it never allows
 * activation.
 */
package de.rendavia.mticket.model.ticket.ticketstate;

import android.content.Context;

import de.rendavia.mticket.fragment.ticketlist.StatusObject;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.TicketHeader;
import de.rendavia.mticket.model.ticket.TicketHeader2;
import de.rendavia.mticket.model.ticket.TicketHeaderCompilation;
import de.rendavia.mticket.model.ticket.TicketHeaderLayout;

import eos.MsThemeResources;
import eos.StringIds;

import java.util.Date;

/**
 * Representation of the ticket state "wrong device".
 */
public class TicketStateWrongDevice extends TicketState {

    public TicketStateWrongDevice(Date validFrom) {
        // Only the start date is kept; the end date is always null in this state.
        super(validFrom, null);
    }

    @Override
    public String getCSSStyleName() {
        return null;
    }

    @Override
    public TicketHeaderCompilation getTicketHeaderCompilation(TicketHeader meta) {
        // Returns null whatever meta is, as does the layout method below. Callers get no header
        // data for this state and must handle null.
        return null;
    }

    @Override
    public TicketHeaderLayout getTicketHeaderLayout(TicketHeader2 header) {
        return null;
    }

    @Override
    public StatusObject getStatusObject(Context context) {
        StatusObject status = new StatusObject();
        status.setText(context, StringIds.eos_ms_tickeos_ticketstatus_wrong_device, MsThemeResources.eos_ms_tickeos_ticket_status_text_wrong_device);
        status.setColorId(MsThemeResources.eos_ms_tickeos_text_color_wrong_device);
        return status;
    }

    @Override
    public boolean isActivationPossible(BaseTicketMeta meta) {
        return false;
    }

}
