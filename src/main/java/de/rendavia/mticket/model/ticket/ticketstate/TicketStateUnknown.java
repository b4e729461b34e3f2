/*
 * Fallback ticket state with no validity dates and no CSS style name. When header data is given it
 * falls back to the global parts, it shows an error-styled status, and it never allows activation.
 */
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

/**
 * Representation of the ticket state "unknown".
 */
public class TicketStateUnknown extends TicketState {

    public TicketStateUnknown() {
        // Both dates are null, so this state carries no validity period.
        super(null, null);
    }

    @Override
    public String getCSSStyleName() {
        // Null means no state-specific style, which callers must handle.
        return null;
    }

    @Override
    public TicketHeaderCompilation getTicketHeaderCompilation(TicketHeader meta) {
        // Unlike the valid and warn states, a null header is tolerated here and yields null
        // instead of an exception.
        return (meta != null) ? meta.getGlobalCompilation() : null;
    }

    @Override
    public TicketHeaderLayout getTicketHeaderLayout(TicketHeader2 header) {
        return (header != null) ? header.getGlobalHeaderLayout() : null;
    }

    @Override
    public StatusObject getStatusObject(Context context) {
        StatusObject status = new StatusObject();
        // A literal text is passed instead of a string resource id. The error styling also sets an
        // overflow-button background that the success states leave unset.
        status.setText(context, "Unknown", MsThemeResources.eos_ms_tickeos_ticket_status_text_error);
        status.setColorId(MsThemeResources.eos_ms_tickeos_text_color_error);
        status.setButtonBackgroundId(DrawableIds.eos_ms_tickeos_ic_action_overflow_light_horizontal_error);

        return status;
    }

    @Override
    public boolean isActivationPossible(BaseTicketMeta meta) {
        return false;
    }

}
