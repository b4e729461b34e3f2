/*
 * A TimeRange3 over begin and end whose label, status text, editor, renderer and layout all use
 * the invalid variants. It matches no ticket.
 */
package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Date;

/**
 * Status of a ticket whose validity has ended (shown with the invalid header section).
 */
public class UpcomingTicketStatus extends TimeRange3 {

    public UpcomingTicketStatus(Date begin, Date end) {
        super(begin, end);
    }

    @Override
    public final String getLabel() {
        // This label fits the invalid header sections that the methods below merge in.
        return "invalid";
    }

    @Override
    public final ColoredTextBuilder createDisplay(Context context) {
        ColoredTextBuilder builder = new ColoredTextBuilder();
        builder.setColoredText(R.attr.eos_ms_tickeos_ticket_status_text_disabled, context, context.getString(R.string.eos_ms_tickeos_ticketstatus_invalid));
        return builder;
    }

    @Override
    public final DecorationStyle createEditor(PeriodSource header) {
        // In each merge the global section is passed first and the invalid section second.
        return TicketRenderer.merge(header.getGlobal(), header.getInvalid());
    }

    @Override
    public final TicketRenderer createRenderer(TicketHeader header) {
        return TicketRenderer.merge(header.getGlobal(), header.getInvalid());
    }

    @Override
    public final TicketHeaderLayout createLayout(TicketHeader2 header) {
        return TicketHeaderLayout.merge(header.getGlobal(), header.getInvalid());
    }

    @Override
    public final boolean matches(Ticket3 ticket) {
        // Returns false for every ticket without reading it.
        return false;
    }
}
