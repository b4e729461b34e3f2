/*
 * Ticket status for a ticket that is still loading. Its only real output is a display text built
 * from the loading string and its text-style attribute. It has no label, editor, renderer or
 * layout, and it never matches a ticket.
 */
package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Date;

public class TicketLoadingStatus extends TimeRange3 {
    public TicketLoadingStatus(Date start, Date end) {
        super(start, end);
    }

    @Override
    public final String getLabel() {
        // Returns null rather than an empty string, so callers must handle a missing label.
        return null;
    }

    @Override
    public final ColoredTextBuilder createDisplay(Context context) {
        int textStyle = R.attr.eos_ms_tickeos_ticket_status_text_loading;
        String text = context.getString(R.string.eos_ms_tickeos_ticketstatus_loading);

        ColoredTextBuilder builder = new ColoredTextBuilder();
        builder.setColoredText(textStyle, context, text);
        return builder;
    }

    @Override
    public final DecorationStyle createEditor(PeriodSource header) {
        return null;
    }

    @Override
    public final TicketRenderer createRenderer(TicketHeader header) {
        return null;
    }

    @Override
    public final TicketHeaderLayout createLayout(TicketHeader2 header) {
        return null;
    }

    /**
     * Returns false for every ticket without reading it, so a null ticket is accepted too.
     */
    @Override
    public final boolean matches(Ticket3 ticket) {
        return false;
    }
}
