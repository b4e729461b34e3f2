/*
 * Abstract status over a begin–end range whose only output is message text in a color attribute.
 * Subclasses set the color and the string resource through the constructor, and every override
 * here is final.
 */
package app.core;

import android.content.Context;

import java.util.Date;

/**
 * A ticket status that only shows a message in a status colour. It has no label and no header section.
 */
public abstract class MessageTicketStatus extends TimeRange3 {
    private final int colorAttr;
    private final int messageRes;

    protected MessageTicketStatus(Date begin, Date end, int colorAttr, int messageRes) {
        super(begin, end);
        this.colorAttr = colorAttr;
        this.messageRes = messageRes;
    }

    @Override
    public final String getLabel() {
        return null;
    }

    @Override
    public final ColoredTextBuilder createDisplay(Context context) {
        ColoredTextBuilder builder = new ColoredTextBuilder();
        // The string is looked up through the context passed on each call, so it follows that
        // context's locale instead of being fixed at construction.
        builder.setColoredText(colorAttr, context, context.getString(messageRes));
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

    @Override
    public final boolean matches(Ticket3 ticket) {
        return false;
    }
}
