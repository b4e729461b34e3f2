/*
 * Describes the return-trip-valid state of a ticket for display. It supplies a CSS style name and
 * picks header compilation and layout from the ticket's header data. It also builds a
 * success-styled status entry for the ticket list, and it refuses activation. Validity dates are
 * passed straight to TicketState.
 */
package de.rendavia.mticket.model.ticket.ticketstate;

import android.content.Context;

import de.rendavia.mticket.fragment.ticketlist.StatusObject;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.TicketHeader;
import de.rendavia.mticket.model.ticket.TicketHeader2;
import de.rendavia.mticket.model.ticket.TicketHeaderCompilation;
import de.rendavia.mticket.model.ticket.TicketHeaderLayout;
import de.rendavia.mticket.ticket.header.TicketHeader2LayoutMerger;

import eos.MsThemeResources;
import eos.StringIds;

import java.util.Date;

/**
 * Representation of the ticket state "return trip valid".
 */
public class TicketStateReturnTripValid extends TicketState {

    public TicketStateReturnTripValid(Date validFrom, Date validTo) {
        super(validFrom, validTo);
    }

    @Override
    public String getCSSStyleName() {
        return "return_trip_valid";
    }

    @Override
    public TicketHeaderCompilation getTicketHeaderCompilation(TicketHeader meta) {
        // Only the global compilation is used here: unlike the layout below, no state-specific
        // compilation is merged in. meta must be non-null.
        return meta.getGlobalCompilation();
    }

    @Override
    public TicketHeaderLayout getTicketHeaderLayout(TicketHeader2 header) {
        // The global header layout is combined with the return-trip layout through the shared
        // merger instance; header must be non-null.
        return TicketHeader2LayoutMerger.INSTANCE.mergeLayout(
                header.getGlobalHeaderLayout(), header.getReturnTripValidLayout());
    }

    @Override
    public StatusObject getStatusObject(Context context) {
        StatusObject status = new StatusObject();
        status.setText(context, StringIds.eos_ms_tickeos_ticketstatus_return_trip_valid, MsThemeResources.eos_ms_tickeos_ticket_status_text_success);
        status.setColorId(MsThemeResources.eos_ms_tickeos_text_color_success);
        return status;
    }

    @Override
    public boolean isActivationPossible(BaseTicketMeta meta) {
        // Activation is refused in this state whatever meta holds, including null.
        return false;
    }

}
