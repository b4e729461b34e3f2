/*
 * Clamps calendar dates into an optional window. adjustStart raises a date that is earlier than
 * the start, and adjustEnd lowers a date that is later than the end. Both methods ignore addDays
 * and always return true.
 */
package app.core;

import java.util.Calendar;

public class DateRangeValidator2 extends DateRuleBase {

    /**
     * -1 marks a bound as unset and disables that side. For example, with start 1000 a date at 500
     * becomes 1000, while a date at 1500 is left alone.
     */
    private long mStart = -1;
    private long mEnd = -1;

    @Override
    public final boolean adjustStart(Calendar date, long addDays) {
        if (mStart != -1) {
            long t = date.getTimeInMillis();
            if (t < mStart) {
                date.setTimeInMillis(mStart);
            }
        }
        return true;
    }

    @Override
    public final boolean adjustEnd(Calendar date, long addDays) {
        if (mEnd != -1) {
            long t = date.getTimeInMillis();
            if (t > mEnd) {
                date.setTimeInMillis(mEnd);
            }
        }
        return true;
    }

    public final void setEnd(long end) {
        mEnd = end;
    }

    public final void setStart(long start) {
        mStart = start;
    }
}
