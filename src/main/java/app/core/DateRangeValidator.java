/*
 * Clamps calendar times into a window around a reference instant: adjustStart raises a time below
 * the earliest bound and adjustEnd lowers one above the latest. Both bounds are computed lazily by
 * calculateBounds and cached until setNow, setDaysInPast or setDaysInFuture clears the flag.
 */
package app.core;

import java.util.Calendar;

public class DateRangeValidator extends DateRuleBase {
    private long mEarliest;
    private long mLatest;
    private long mNow;
    private int mDaysInPast = 0;
    private int mDaysInFuture = 0;
    private final Calendar mCalendar = Calendar.getInstance();
    private boolean mCalculated = false;

    /**
     * Reuses one Calendar for both bounds, so each bound is read out before the calendar is reset
     * for the next.
     */
    public final void calculateBounds() {
        if (!this.mCalculated) {
            Calendar calendar = this.mCalendar;
            if (this.mDaysInPast > 0) {
                calendar.setTimeInMillis(this.mNow);
                normalize(calendar);
                addMonthsAndDays(calendar, -this.mDaysInPast);
                this.mEarliest = calendar.getTimeInMillis();
            } else {
                // With no positive past offset the earliest bound is the raw reference instant,
                // without normalize applied.
                this.mEarliest = this.mNow;
            }

            calendar.setTimeInMillis(this.mNow);
            normalize(calendar);
            addMonthsAndDays(calendar, this.mDaysInFuture);
            // Calendar fields 11, 12 and 13 are hour of day, minute and second; setting each to
            // its maximum plus 999 ms makes the bound the last millisecond of the target day.
            calendar.set(11, calendar.getActualMaximum(11));
            calendar.set(12, calendar.getActualMaximum(12));
            calendar.set(13, calendar.getActualMaximum(13));
            calendar.set(14, 999);
            this.mLatest = calendar.getTimeInMillis();
            this.mCalculated = true;
        }
    }

    // Splits the day offset into blocks of 31 days (added as months) and the remaining days.
    public static void addMonthsAndDays(Calendar calendar, int days) {
        boolean negative = days < 0;
        if (negative) {
            days = -days;
        }
        // Fields 2 and 5 below are month and day of month. For example, 45 days gives 1 month and
        // 14 days, and -45 gives -1 month and -14 days.
        int months = days / 31;
        int remainingDays = days % 31;
        if (negative) {
            months = -months;
            remainingDays = -remainingDays;
        }
        calendar.add(2, months);
        calendar.add(5, remainingDays);
    }

    @Override
    public final boolean adjustStart(Calendar calendar, long time) {
        this.calculateBounds();
        if (calendar.getTimeInMillis() < this.mEarliest) {
            calendar.setTimeInMillis(this.mEarliest);
        }

        return true;
    }

    @Override
    public final boolean adjustEnd(Calendar calendar, long time) {
        this.calculateBounds();
        if (calendar.getTimeInMillis() > this.mLatest) {
            calendar.setTimeInMillis(this.mLatest);
        }

        return true;
    }

    public final void setDaysInFuture(int daysInFuture) {
        this.mDaysInFuture = daysInFuture;
        this.mCalculated = false;
    }

    public final void setDaysInPast(int daysInPast) {
        this.mDaysInPast = daysInPast;
        this.mCalculated = false;
    }

    public final void setNow(long now) {
        this.mNow = now;
        this.mCalculated = false;
    }
}
