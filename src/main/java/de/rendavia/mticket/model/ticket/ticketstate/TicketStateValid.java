/*
 * Describes the valid state of a ticket. It merges the global header compilation and layout with
 * their valid-state variants and shows a success-styled status. It permits activation only when
 * the ticket's metadata allows it. Validity dates go straight to TicketState.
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
import de.rendavia.mticket.ticket.header.TicketHeaderCompilationMerger;

import eos.MsThemeResources;
import eos.StringIds;

import java.util.Date;

/**
 * Representation of the ticket state "valid".
 */
public class TicketStateValid extends TicketState {

    public TicketStateValid(Date validFrom, Date validTo) {
        super(validFrom, validTo);
    }

    @Override
    public String getCSSStyleName() {
        return "valid";
    }

    @Override
    public TicketHeaderCompilation getTicketHeaderCompilation(TicketHeader meta) {
        // Both compilations are read from meta, which must be non-null. The global one is passed
        // first and the valid one second to the merger.
        return TicketHeaderCompilationMerger.mergeCompilation(
                meta.getGlobalCompilation(), meta.getValidCompilation());
    }

    @Override
    public TicketHeaderLayout getTicketHeaderLayout(TicketHeader2 header) {
        // As with the compilation, the global layout goes first and the valid layout second;
        // header must be non-null.
        return TicketHeader2LayoutMerger.INSTANCE.mergeLayout(
                header.getGlobalHeaderLayout(), header.getValidHeaderLayout());
    }

    @Override
    public StatusObject getStatusObject(Context context) {
            StatusObject status = new StatusObject();
            status.setText(context, StringIds.eos_ms_tickeos_ticketstatus_valid, MsThemeResources.eos_ms_tickeos_ticket_status_text_success);
            status.setColorId(MsThemeResources.eos_ms_tickeos_text_color_success);
            return status;
    }

    @Override
    public boolean isActivationPossible(BaseTicketMeta meta) {
        // True only for a non-null meta that has an activation and whose return trip is not yet
        // activated. For example, a ticket with activation whose return trip was already activated
        // gives false.
        return (meta != null && meta.hasActivation() && !meta.isReturnTripActivated());
    }

}
