/*
 * Turns a millisecond reference and a year offset into a DateRange that spans one whole calendar
 * year, labelled through the %tY pattern with the four-digit year.
 */
package app.core;

import java.util.Calendar;

public class YearUnit extends TimePickerBase {

    public YearUnit() { super(200,1); format = "%tY"; }

    @Override
    public final DateRange createTimeSlot(long refDate, int offset) { Calendar calendar = this.calendar; calendar.setTimeInMillis(refDate); calendar.add(Calendar.YEAR, offset); return createSlotFromCalendar(calendar); }

    /**
     * Mutates the calendar it is given. The start is 1 January 00:00:00.000 and the end 31
     * December 23:59:59.999 of the calendar's year, in its time zone. An offset of -1 from a
     * reference in year Y therefore yields year Y-1.
     */
    @Override
    public final DateRange createSlotFromCalendar(Calendar calendar) { int year = calendar.get(Calendar.YEAR); calendar.set(year, Calendar.JANUARY, 1, 0, 0, 0); calendar.set(Calendar.MILLISECOND, 0); long startDate = calendar.getTimeInMillis(); calendar.set(year, Calendar.DECEMBER, 31, 23, 59, 59); calendar.set(Calendar.MILLISECOND, 999); long endDate = calendar.getTimeInMillis(); return new DateRange(String.format(format, calendar, calendar), startDate, endDate); }

    public final String format;
}
