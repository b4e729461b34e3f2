package de.rendavia.mticket.model.datefilter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Blocks weekdays, given as Calendar.DAY_OF_WEEK - 1 (0 = Sunday, 6 = Saturday).
 */
public class WeekdayDatefilter extends Datefilter {
    private List<Integer> mWeekdays = new ArrayList<>(7);

    public void setWeekdays(List<Integer> weekdays) {
        this.mWeekdays = weekdays;
    }

    @Override
    public boolean isValid(Calendar cal) {
        return !mWeekdays.contains(cal.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * Moves each limit by whole days off blocked weekdays, at most a week.
     */
    @Override
    public void getLimits(Calendar lower, Calendar upper) {
        for (int i = 0; i < 7 && !isValid(lower); i++) {
            lower.add(Calendar.DAY_OF_MONTH, 1);
        }
        for (int i = 0; i < 7 && !isValid(upper); i++) {
            upper.add(Calendar.DAY_OF_MONTH, -1);
        }
    }
}
