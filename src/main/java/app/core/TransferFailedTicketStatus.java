package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Date;

/**
 * Status of a secured ticket that is bound to no device yet. It has no label and no header section.
 */
public class TransferFailedTicketStatus extends TimeRange3 {

    public TransferFailedTicketStatus(Date begin, Date end) {
        super(begin, end);
    }

    @Override
    public final String getLabel() {
        return null;
    }

    @Override
    public final ColoredTextBuilder createDisplay(Context context) {
        ColoredTextBuilder builder = new ColoredTextBuilder();
        builder.setColoredText(R.attr.eos_ms_tickeos_ticket_status_text_wrong_device, context, context.getString(R.string.eos_ms_tickeos_ticketstatus_no_device));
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
    public final boolean matches(Ticket3 ticket) {
        return false;
    }
}
