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
 * Ticket state for a ticket whose return trip still awaits activation. It keeps a begin and an end
 * and is the only state shown here that can allow activation, depending on the ticket meta. Its
 * header compilation is the global one without merging, while its header layout merges the global
 * layout with the return-trip-pending layout.
 */
public class TicketStateReturnTripPending extends TicketState {

    public TicketStateReturnTripPending(Date pUsageBegin, Date pUsageEnd) {
        super(pUsageBegin, pUsageEnd);
    }

    @Override
    public boolean isActivationPossible(BaseTicketMeta pMeta) {
        // All three conditions must hold: a null meta, a meta without an activation, or one whose
        // return trip is already activated each give false. The meta is checked for null first, so
        // the other calls never run on null.
        return pMeta != null && pMeta.hasActivation() && !pMeta.isReturnTripActivated();
    }

    @Override
    public StatusObject getStatusObject(Context pContext) {
        StatusObject tStatusObject = new StatusObject();
        // Shows the return-trip pending message in the loading style and color.
        tStatusObject.setText(pContext, StringIds.eos_ms_tickeos_ticketstatus_return_trip_activation_pending, MsThemeResources.eos_ms_tickeos_ticket_status_text_loading);
        tStatusObject.setColorId(MsThemeResources.eos_ms_tickeos_text_color_loading);
        return tStatusObject;
    }

    @Override
    public TicketHeaderCompilation getTicketHeaderCompilation(TicketHeader pTicketHeader) {
        // Returns the global compilation as it is, without merging a state-specific part, unlike
        // getTicketHeaderLayout below.
        return pTicketHeader.getGlobalCompilation();
    }

    @Override
    public TicketHeaderLayout getTicketHeaderLayout(TicketHeader2 pTicketHeader2) {
        // Merges the global layout with the return-trip-pending layout through the shared merger
        // instance.
        return TicketHeader2LayoutMerger.INSTANCE.mergeLayout(
                pTicketHeader2.getGlobalHeaderLayout(),
                pTicketHeader2.getReturnTripActivationPendingLayout());
    }

    @Override
    public String getCSSStyleName() {
        // Returned as the CSS style name for tickets whose return trip awaits activation.
        return "return_trip_activation_pending";
    }
}
