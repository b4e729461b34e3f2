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
 * Ticket state for an invalid ticket. It keeps only a usage begin and never allows activation. Its
 * status shows the invalid text in the disabled text style. It merges the global header parts with
 * the invalid-specific parts for both header models, and its CSS style name is "invalid".
 */
public class TicketStateInvalid extends TicketState {

    public TicketStateInvalid(Date pUsageBegin) {
        // The usage end is null for this state.
        super(pUsageBegin, null);
    }


    @Override
    public boolean isActivationPossible(BaseTicketMeta pMeta) {
        // Always false, whatever the meta.
        return false;
    }

    @Override
    public StatusObject getStatusObject(Context pContext) {
        StatusObject tStatusObject = new StatusObject();
        tStatusObject.setText(pContext, StringIds.eos_ms_tickeos_ticketstatus_invalid, MsThemeResources.eos_ms_tickeos_ticket_status_text_disabled);
        // The color is the loading text color, even though the text style is the disabled one.
        tStatusObject.setColorId(MsThemeResources.eos_ms_tickeos_text_color_loading);
        return tStatusObject;
    }

    @Override
    public TicketHeaderCompilation getTicketHeaderCompilation(TicketHeader pTicketHeader) {
        // Merges the global compilation with the invalid one, the same way the future state merges
        // its own part.
        return TicketHeaderCompilationMerger.mergeCompilation(
                pTicketHeader.getGlobalCompilation(),
                pTicketHeader.getInvalidCompilation());
    }

    @Override
    public TicketHeaderLayout getTicketHeaderLayout(TicketHeader2 pTicketHeader2) {
        // Merges the global layout with the invalid layout through the shared merger instance.
        return TicketHeader2LayoutMerger.INSTANCE.mergeLayout(
                pTicketHeader2.getGlobalHeaderLayout(),
                pTicketHeader2.getInvalidHeaderLayout());
    }

    @Override
    public String getCSSStyleName() {
        // Returned as the CSS style name for invalid tickets.
        return "invalid";
    }
}
