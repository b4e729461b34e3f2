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
 * Ticket state that keeps only a usage begin and never allows activation. Its status shows the
 * loading message in the loading text style and color. It returns null for the header compilation,
 * the header layout and the CSS style name, so callers must check each result.
 */
public class TicketStateDownloading extends TicketState {

    public TicketStateDownloading(Date pUsageBegin) {
        // The usage end is null because this state stores none.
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
        // Uses the same style and color as the download-pending state; only the message string
        // differs.
        tStatusObject.setText(pContext, StringIds.eos_ms_tickeos_ticketstatus_loading, MsThemeResources.eos_ms_tickeos_ticket_status_text_loading);
        tStatusObject.setColorId(MsThemeResources.eos_ms_tickeos_text_color_loading);
        return tStatusObject;
    }

    @Override
    public TicketHeaderCompilation getTicketHeaderCompilation(TicketHeader pTicketHeader) {
        // Null means no header compilation.
        return null;
    }

    @Override
    public TicketHeaderLayout getTicketHeaderLayout(TicketHeader2 pTicketHeader2) {
        // Null means no header layout.
        return null;
    }

    @Override
    public String getCSSStyleName() {
        // Null means no CSS style name.
        return null;
    }
}
