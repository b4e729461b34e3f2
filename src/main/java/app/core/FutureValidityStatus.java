/*
 * Gives a ticket's future-validity status: a colored "valid in …" text counted from network time
 * to the range's end, styles merged from the global and future settings, and the label "future".
 */
package app.core;

import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Date;

public class FutureValidityStatus extends TimeRange3 {
    @Override
    public final ColoredTextBuilder createDisplay(Context context) {
        ColoredTextBuilder coloredTextBuilder = new ColoredTextBuilder();
        // "Now" comes from the network time utility, not from the device clock.
        long now = ServiceLocator.get(context).getNetworkTimeUtils().currentTime();
        long time = getEnd().getTime() - now;
        // The branches check days, then hours, then minutes. Days and hours round down and minutes
        // round up. For example, 50 h is "days 2", 90 min is "one hour", and 150 000 ms gives (150
        // 000+59 999)/60 000 = 3 minutes. Any value below 120 000 ms, including a negative one,
        // shows "one minute".
        coloredTextBuilder.setColoredText(R.attr.eos_ms_tickeos_ticket_status_text_loading, context, context.getString(R.string.eos_ms_tickeos_ticketstatus_valid_in, time >= 86400000L ? time < 172800000L ? context.getString(R.string.eos_ms_tickeos_ticketstatus_valid_in_one_day) : context.getString(R.string.eos_ms_tickeos_ticketstatus_valid_in_days, String.valueOf(time / 86400000L)) : time >= 3600000L ? time < 7200000L ? context.getString(R.string.eos_ms_tickeos_ticketstatus_valid_in_one_hour) : context.getString(R.string.eos_ms_tickeos_ticketstatus_valid_in_hours, String.valueOf(time / 3600000L)) : time < 120000L ? context.getString(R.string.eos_ms_tickeos_ticketstatus_validity_in_one_minute) : context.getString(R.string.eos_ms_tickeos_ticketstatus_validity_in_minutes, String.valueOf((time + 59999L) / 60000L))));
        return coloredTextBuilder;
    }

    @Override
    public final DecorationStyle createEditor(PeriodSource style) {
        // The future style is merged over the global style. The renderer and the layout are built
        // the same way.
        return TicketRenderer.merge(style.getGlobal(), style.getFuture());
    }

    @Override
    public final TicketRenderer createRenderer(TicketHeader style) {
        return TicketRenderer.merge(style.getGlobal(), style.getFuture());
    }

    @Override
    public final TicketHeaderLayout createLayout(TicketHeader2 header) {
        return TicketHeaderLayout.merge(header.getGlobal(), header.getFuture());
    }

    @Override
    public final String getLabel() {
        return "future";
    }

    @Override
    public final boolean matches(Ticket3 ticket) {
        // This status never matches a ticket.
        return false;
    }

    public FutureValidityStatus(Date date, Date date2) {
        super(date, date2);
    }
}
