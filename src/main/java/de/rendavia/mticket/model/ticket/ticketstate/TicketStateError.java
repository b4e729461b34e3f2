package de.rendavia.mticket.model.ticket.ticketstate;

import android.content.Context;

import de.rendavia.mticket.fragment.ticketlist.StatusObject;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.TicketHeader;
import de.rendavia.mticket.model.ticket.TicketHeader2;
import de.rendavia.mticket.model.ticket.TicketHeaderCompilation;
import de.rendavia.mticket.model.ticket.TicketHeaderLayout;

import eos.DrawableIds;
import eos.MsThemeResources;
import eos.StringIds;

import java.util.Date;

/**
 * Ticket state that keeps only a usage begin and never allows activation. Its status shows the
 * load-error text in the error text style and error color and also sets an overflow-button
 * background drawable, which the other null-returning states do not. It returns null for the
 * header compilation, the header layout and the CSS style name.
 */
public class TicketStateError extends TicketState {

    public TicketStateError(Date pUsageBegin) {
        // Passes null as the usage end.
        super(pUsageBegin, null);
    }


    @Override
    public boolean isActivationPossible(BaseTicketMeta pMeta) {
        // Always refuses activation.
        return false;
    }

    @Override
    public StatusObject getStatusObject(Context pContext) {
        StatusObject tStatusObject = new StatusObject();
        tStatusObject.setText(pContext, StringIds.eos_ms_tickeos_ticketstatus_load_error, MsThemeResources.eos_ms_tickeos_ticket_status_text_error);
        tStatusObject.setColorId(MsThemeResources.eos_ms_tickeos_text_color_error);
        // Unlike the loading states, also sets a button background drawable on the status object.
        tStatusObject.setButtonBackgroundId(DrawableIds.eos_ms_tickeos_ic_action_overflow_light_horizontal_error);
        return tStatusObject;
    }

    @Override
    public TicketHeaderCompilation getTicketHeaderCompilation(TicketHeader pTicketHeader) {
        // Null means no header compilation is produced.
        return null;
    }

    @Override
    public TicketHeaderLayout getTicketHeaderLayout(TicketHeader2 pTicketHeader2) {
        // Null means no header layout is produced.
        return null;
    }

    @Override
    public String getCSSStyleName() {
        // Null means no CSS style name.
        return null;
    }
}
