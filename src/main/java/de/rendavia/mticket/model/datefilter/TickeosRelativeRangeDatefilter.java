package de.rendavia.mticket.model.datefilter;

import java.util.Calendar;

/**
 * Allows the days from daysInPast days before now to daysInFuture days after now. Like the
 * validity limits, a day count is split into 31-day months plus the remaining days.
 */
public class TickeosRelativeRangeDatefilter extends Datefilter {
    private long mNow = System.currentTimeMillis();
    private int mDaysInPast;
    private int mDaysInFuture;

    public void setNow(long now) {
        this.mNow = now;
    }

    public void setDaysInPast(int daysInPast) {
        this.mDaysInPast = daysInPast;
    }

    public void setDaysInFuture(int daysInFuture) {
        this.mDaysInFuture = daysInFuture;
    }

    private Calendar getStart() {
        final Calendar start = Calendar.getInstance();
        start.setTimeInMillis(mNow);
        start.add(Calendar.MONTH, -(mDaysInPast / 31));
        start.add(Calendar.DAY_OF_MONTH, -(mDaysInPast % 31));
        if (mDaysInPast != 0) {
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
        }
        return start;
    }

    private Calendar getEnd() {
        final Calendar end = Calendar.getInstance();
        end.setTimeInMillis(mNow);
        end.add(Calendar.MONTH, mDaysInFuture / 31);
        end.add(Calendar.DAY_OF_MONTH, mDaysInFuture % 31);
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        end.set(Calendar.MILLISECOND, 999);
        return end;
    }

    @Override
    public boolean isValid(Calendar cal) {
        return !cal.before(getStart()) && !cal.after(getEnd());
    }

    @Override
    public void getLimits(Calendar lower, Calendar upper) {
        final Calendar start = getStart();
        if (lower.before(start)) {
            lower.setTimeInMillis(start.getTimeInMillis());
        }
        final Calendar end = getEnd();
        if (upper.after(end)) {
            upper.setTimeInMillis(end.getTimeInMillis());
        }
    }
}
