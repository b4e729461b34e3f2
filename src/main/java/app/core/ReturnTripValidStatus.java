/*
 * Status for a valid return trip bounded by a start and an end time. It shows a success-colored
 * status text and builds its editor style, renderer and header layout by merging the global
 * settings with the return-trip-valid ones. It reports return_trip_valid as its label.
 */
package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Date;

public class ReturnTripValidStatus extends TimeRange3 {

    public ReturnTripValidStatus(Date startInstant, Date endInstant) {
        super(startInstant, endInstant);
    }

    @Override
    public final ColoredTextBuilder createDisplay(Context appContext) {
        ColoredTextBuilder display = new ColoredTextBuilder();
        // Passes a theme color attribute, the context and the localized status text to
        // setColoredText.
        display.setColoredText(R.attr.eos_ms_tickeos_ticket_status_text_success, appContext, appContext.getString(R.string.eos_ms_tickeos_ticketstatus_return_trip_valid));
        return display;
    }

    @Override
    public final DecorationStyle createEditor(PeriodSource editorHost) {
        // The global settings go first and the return-trip-valid settings second in each merge.
        return TicketRenderer.merge(editorHost.getGlobal(), editorHost.getReturnTripValid());
    }

    @Override
    public final TicketRenderer createRenderer(TicketHeader ticketHeader) {
        return TicketRenderer.merge(ticketHeader.getGlobal(), ticketHeader.getReturnTripValid());
    }

    @Override
    public final TicketHeaderLayout createLayout(TicketHeader2 header) {
        return TicketHeaderLayout.merge(header.getGlobal(), header.getReturnTripValid());
    }

    @Override
    public final String getLabel() {
        return "return_trip_valid";
    }

    /**
     * Returns false for every ticket.
     */
    @Override
    public final boolean matches(Ticket3 ticket) {
        return false;
    }
}
