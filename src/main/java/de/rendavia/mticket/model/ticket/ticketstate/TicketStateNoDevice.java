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
 * Ticket state for a ticket that has no device. It keeps only a usage begin and never allows
 * activation. Its status shows the no-device message in the wrong-device text style and color. It
 * returns null for the header compilation, the header layout and the CSS style name, so callers
 * must handle null for all three.
 */
public class TicketStateNoDevice extends TicketState {

    public TicketStateNoDevice(Date pUsageBegin) {
        // Passes null as the usage end.
        super(pUsageBegin, null);
    }

    @Override
    public boolean isActivationPossible(BaseTicketMeta pMeta) {
        // Activation is refused for any meta.
        return false;
    }

    @Override
    public StatusObject getStatusObject(Context pContext) {
        StatusObject tStatusObject = new StatusObject();
        // Uses the wrong-device style and color, unlike the loading and error states.
        tStatusObject.setText(pContext, StringIds.eos_ms_tickeos_ticketstatus_no_device,
                MsThemeResources.eos_ms_tickeos_ticket_status_text_wrong_device);
        tStatusObject.setColorId(MsThemeResources.eos_ms_tickeos_text_color_wrong_device);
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
