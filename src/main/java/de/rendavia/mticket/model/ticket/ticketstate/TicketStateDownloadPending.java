/*
 * Ticket state that keeps only a usage begin and never allows activation. Its status shows the
 * not-yet-loaded text in the loading style and color. It returns null for the header compilation,
 * the header layout and the CSS style name, so callers must handle null for all three.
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

public class TicketStateDownloadPending extends TicketState {

    public TicketStateDownloadPending(Date pUsageBegin) {
        // Passes null as the usage end, so this state has no end date.
        super(pUsageBegin, null);
    }

    @Override
    public boolean isActivationPossible(BaseTicketMeta pMeta) {
        // Ignores the meta, including null, and always refuses activation.
        return false;
    }

    @Override
    public StatusObject getStatusObject(Context pContext) {
        StatusObject tStatusObject = new StatusObject();
        // Shares the loading text style with the downloading state but uses a different message.
        tStatusObject.setText(pContext, StringIds.eos_ms_tickeos_ticketstatus_not_yet_loaded, MsThemeResources.eos_ms_tickeos_ticket_status_text_loading);
        tStatusObject.setColorId(MsThemeResources.eos_ms_tickeos_text_color_loading);
        return tStatusObject;
    }

    @Override
    public TicketHeaderCompilation getTicketHeaderCompilation(TicketHeader pTicketHeader) {
        // Null here means there is no header compilation for this state.
        return null;
    }

    @Override
    public TicketHeaderLayout getTicketHeaderLayout(TicketHeader2 pTicketHeader2) {
        // Null means no header layout is produced.
        return null;
    }

    @Override
    public String getCSSStyleName() {
        // Null means no CSS style applies.
        return null;
    }
}
