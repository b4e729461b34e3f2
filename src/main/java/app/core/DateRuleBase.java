package app.core;

import java.util.Calendar;

/**
 * A rule on the dates that may be chosen, run by CalendarFilterChain. Each rule may only narrow
 * the range: adjustStart moves the start forward, adjustEnd moves the end back; false means no
 * date is left.
 */
public abstract class DateRuleBase {

    /** Moves start forward to the first date this rule allows, not past limit. */
    public abstract boolean adjustStart(Calendar start, long limit);

    /** Moves end back to the last date this rule allows, not before limit. */
    public abstract boolean adjustEnd(Calendar end, long limit);

    /** The chain runs again from the first rule that answers true when a later rule moved the range. */
    public boolean isRestartPoint() {
        return false;
    }

    /** Sets the calendar to the start of its day. */
    public static void normalize(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
