/*
 * Builds calendar-month date ranges with a formatted label. A range comes either from a timestamp
 * shifted by whole months or from a given Calendar.
 */
package app.core;

import java.util.Calendar;

public class MonthPeriodFactory extends TimePickerBase {

    public final String pattern;

    public MonthPeriodFactory(String pattern) {
        super(180, Calendar.MONTH);
        this.pattern = pattern;
    }

    @Override
    public DateRange createTimeSlot(long timestamp, int steps) {
        this.calendar.setTimeInMillis(timestamp);
        this.calendar.add(Calendar.MONTH, steps);

        return createSlotFromCalendar(this.calendar);
    }

    @Override
    public final DateRange createSlotFromCalendar(Calendar calendar) {
        // Mutates the passed calendar. It ends set to the month's last millisecond, which is the
        // moment the label is formatted with.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        calendar.set(year, month, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startMillis = calendar.getTimeInMillis();

        // getActualMaximum gives the real month length, for example 29 for February 2024. That
        // range runs from the 1st at 00:00:00.000 to the 29th at 23:59:59.999.
        int maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(year, month, maxDayOfMonth, 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long endMillis = calendar.getTimeInMillis();

        String label = String.format(pattern,
                calendar, calendar);

        return new DateRange(label, startMillis, endMillis);
    }

}
