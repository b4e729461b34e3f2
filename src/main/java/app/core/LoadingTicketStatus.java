/*
 * Ticket status for a date range that only supplies display text. It matches no ticket, has no
 * label and provides no editor, renderer or layout. createDisplay colours the not-yet-loaded
 * string using the loading text attribute resolved from the given context.
 */
package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Date;

public class LoadingTicketStatus extends TimeRange3 {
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

    public LoadingTicketStatus(Date start, Date end) {
        super(start, end);
    }

    @Override
    public final boolean matches(Ticket3 ticket) {
        return false;
    }

    @Override
    public final String getLabel() {
        return null;
    }

    @Override
    public final ColoredTextBuilder createDisplay(Context context) {
        ColoredTextBuilder builder = new ColoredTextBuilder();
        builder.setColoredText(R.attr.eos_ms_tickeos_ticket_status_text_loading, context, context.getString(R.string.eos_ms_tickeos_ticketstatus_not_yet_loaded));
        return builder;
    }
}
