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
    public final boolean matches(final Ticket2 ticket2) {
        return false;
    }

    @Override
    public final ColoredTextBuilder createDisplay(final Context context) {
        final ColoredTextBuilder coloredTextBuilder = new ColoredTextBuilder();
        // Shows the valid-status string in the success text colour.
        coloredTextBuilder.setColoredText(R.attr.eos_ms_tickeos_ticket_status_text_success, context,
                context.getString(R.string.eos_ms_tickeos_ticketstatus_valid));
        return coloredTextBuilder;
    }

    @Override
    public final DecorationStyle createEditor(final EditorContext editorContext) {
        // The base style comes first and the override style second.
        return DecorationMerger.mergeDecorations(editorContext.getBaseStyle(), editorContext.getOverrideStyle());
    }

    @Override
    public final TicketRenderer createRenderer(final TicketHeader ticketHeader) {
        final TicketRendererFactory instance = TicketRendererFactory.INSTANCE;
        final TicketRenderer global = ticketHeader.getGlobal();
        final TicketRenderer warn = ticketHeader.getWarn();
        instance.getClass();
        // Combines the header's global renderer with its warn renderer, which fits the "warn"
        // label.
        return TicketRendererFactory.combine(global, warn);
    }
}
