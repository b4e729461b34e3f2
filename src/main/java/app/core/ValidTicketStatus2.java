/*
 * A TimeRange3 status labeled "warn" whose matches check returns false for every ticket. Its
 * display text is the valid ticket-status string in the success text color, while the editor,
 * renderer and layout each merge the global style with the warn style taken from their source.
 */
package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Date;

public class ValidTicketStatus2 extends TimeRange3 {
    @Override
    public final String getLabel() {
        return "warn";
    }

    public ValidTicketStatus2(final Date date, final Date date2) {
        super(date, date2);
    }

    @Override
    public final boolean matches(final Ticket3 ticket3) {
        return false;
    }

    @Override
    public final ColoredTextBuilder createDisplay(final Context context) {
        final ColoredTextBuilder coloredTextBuilder = new ColoredTextBuilder();
        coloredTextBuilder.setColoredText(R.attr.eos_ms_tickeos_ticket_status_text_success, context,
                context.getString(R.string.eos_ms_tickeos_ticketstatus_valid));
        return coloredTextBuilder;
    }

    @Override
    public final DecorationStyle createEditor(final PeriodSource editorContext) {
        // The global style is always the first argument and the warn style the second, the same
        // pairing repeated in createRenderer and createLayout.
        return TicketRenderer.merge(editorContext.getGlobal(), editorContext.getWarn());
    }

    @Override
    public final TicketRenderer createRenderer(final TicketHeader ticketHeader) {
        final TicketRenderer global = ticketHeader.getGlobal();
        final TicketRenderer warn = ticketHeader.getWarn();
        return TicketRenderer.merge(global, warn);
    }

    @Override
    public final TicketHeaderLayout createLayout(TicketHeader2 header) {
        return TicketHeaderLayout.merge(header.getGlobal(), header.getWarn());
    }
}
