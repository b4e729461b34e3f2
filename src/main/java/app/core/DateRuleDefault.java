package app.core;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Blocks weekdays, given as Calendar.DAY_OF_WEEK - 1 (0 = Sunday, 6 = Saturday).
 */
public class DateRuleDefault extends DateRuleBase {
    private List<Integer> mWeekdays = new ArrayList<>(7);

    public void setWeekdays(List<Integer> weekdays) {
        this.mWeekdays = weekdays;
    }

    private boolean isAllowed(Calendar cal) {
        return !mWeekdays.contains(cal.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * Moves the start by whole days off blocked weekdays, at most a week and not past limit.
     */
    @Override
    public boolean adjustStart(Calendar start, long limit) {
        for (int i = 0; i < 7 && !isAllowed(start); i++) {
            start.add(Calendar.DAY_OF_MONTH, 1);
        }
        return start.getTimeInMillis() <= limit;
    }

    @Override
    public boolean adjustEnd(Calendar end, long limit) {
        for (int i = 0; i < 7 && !isAllowed(end); i++) {
            end.add(Calendar.DAY_OF_MONTH, -1);
        }
        return end.getTimeInMillis() >= limit;
    }
}
