package de.rendavia.mticket.model.datefilter;

import java.util.Calendar;

/**
 * Allows the dates between start and end (both inclusive). Unset ends are open.
 */
public class OuterRangeDatefilter extends Datefilter {
    private long mStart = Long.MIN_VALUE;
    private long mEnd = Long.MAX_VALUE;

    public void setStart(long start) {
        this.mStart = start;
    }

    public void setEnd(long end) {
        this.mEnd = end;
    }

    public long getStart() {
        return mStart;
    }

    public long getEnd() {
        return mEnd;
    }

    @Override
    public boolean isValid(Calendar cal) {
        final long time = cal.getTimeInMillis();
        return time >= mStart && time <= mEnd;
    }

    @Override
    public void getLimits(Calendar lower, Calendar upper) {
        if (lower.getTimeInMillis() < mStart) {
            lower.setTimeInMillis(mStart);
        }
        if (upper.getTimeInMillis() > mEnd) {
            upper.setTimeInMillis(mEnd);
        }
    }
}
