package de.rendavia.mticket.model.datefilter;

import de.rendavia.mticket.model.CalendarPeriod;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Blocks the dates inside the given periods.
 */
public class CalendarPeriodDatefilter extends Datefilter {
    private final List<CalendarPeriod> mPeriods = new ArrayList<>();

    public void addPeriod(CalendarPeriod period) {
        mPeriods.add(period);
    }

    public List<CalendarPeriod> getPeriods() {
        return mPeriods;
    }

    @Override
    public boolean isValid(Calendar cal) {
        for (CalendarPeriod period : mPeriods) {
            if (period.contains(cal)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Moves the lower limit past and the upper limit before the periods that contain them.
     */
    @Override
    public void getLimits(Calendar lower, Calendar upper) {
        boolean moved = true;
        while (moved && !lower.after(upper)) {
            moved = false;
            for (CalendarPeriod period : mPeriods) {
                if (period.contains(lower)) {
                    lower.setTimeInMillis(period.getPeriodEnd().getTimeInMillis() + 1);
                    moved = true;
                }
            }
        }
        moved = true;
        while (moved && !lower.after(upper)) {
            moved = false;
            for (CalendarPeriod period : mPeriods) {
                if (period.contains(upper)) {
                    upper.setTimeInMillis(period.getPeriodBegin().getTimeInMillis() - 1);
                    moved = true;
                }
            }
        }
    }
}
