package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Date;

/**
 * Status of a ticket whose state could not be worked out; only the global header section applies.
 */
public class FailedTicketStatus extends TimeRange3 {

    public FailedTicketStatus() {
        // No validity window is known for this state.
        super(null, null);
    }

    @Override
    public final String getLabel() {
        return null;
    }

    @Override
    public final ColoredTextBuilder createDisplay(Context context) {
        ColoredTextBuilder builder = new ColoredTextBuilder();
        builder.setColoredText(R.attr.eos_ms_tickeos_ticket_status_text_error, context, "Unknown");
        return builder;
    }

    @Override
    public final DecorationStyle createEditor(PeriodSource header) {
        return header != null ? header.getGlobal() : null;
    }

    @Override
    public final TicketRenderer createRenderer(TicketHeader header) {
        return header != null ? header.getGlobal() : null;
    }

    @Override
    public final TicketHeaderLayout createLayout(TicketHeader2 header) {
        return header != null ? header.getGlobal() : null;
    }

    @Override
    public final boolean matches(Ticket3 ticket) {
        return false;
    }
}
