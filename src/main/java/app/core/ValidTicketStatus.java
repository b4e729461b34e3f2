/*
 * Ticket status for valid tickets over a start-to-end date range. It is labelled valid, builds its
 * editor, renderer and layout by merging the global and valid parts of each input, and displays
 * the localized valid text in the success status color.
 */
package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Date;

public class ValidTicketStatus extends TimeRange3 {


    public ValidTicketStatus(Date startDate, Date endDate) {
        super(startDate, endDate);
    }

    @Override
    public final String getLabel() {
        return "valid";
    }

    @Override
    public final DecorationStyle createEditor(PeriodSource input) {
        return TicketRenderer.merge(input.getGlobal(), input.getValid());
    }

    @Override
    public final TicketRenderer createRenderer(TicketHeader decoration) {
        return TicketRenderer.merge(decoration.getGlobal(), decoration.getValid());
    }

    @Override
    public final TicketHeaderLayout createLayout(TicketHeader2 header) {
        return TicketHeaderLayout.merge(header.getGlobal(), header.getValid());
    }

    @Override
    public final ColoredTextBuilder createDisplay(Context context) {
        ColoredTextBuilder result = new ColoredTextBuilder();
        result.setColoredText(R.attr.eos_ms_tickeos_ticket_status_text_success, context,
                context.getString(R.string.eos_ms_tickeos_ticketstatus_valid));
        return result;
    }

    @Override
    public final boolean matches(Ticket3 ticket) {
        // Matches only non-null, activated tickets without a return trip; a null ticket, an
        // inactive one or one with a return trip gives false.
        if (ticket != null && ticket.isActivated()) {
            return !ticket.hasReturnTrip();
        }
        return false;
    }
}
