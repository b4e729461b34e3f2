/*
 * Base for time pickers that keep one Calendar for aligning timestamps to a minute step, while
 * subclasses decide how time slots are built.
 */
package app.core;

import android.content.Context;

import java.util.Calendar;

public abstract class TimePickerBase {
    public final Calendar calendar = Calendar.getInstance();
    public final int firstField;
    public final int intervalMinutes;
    public final int stepMinutes;

    public TimePickerBase(int field, int interval) {
        this.firstField = field;
        // intervalMinutes is always 60; the constructor's second argument becomes stepMinutes
        // instead.
        this.intervalMinutes = 60;
        this.stepMinutes = interval;
    }

    public TimeRange createPicker(Context context, boolean showPastTimes) {
        return new TimeRangePicker(context, showPastTimes);
    }

    public abstract TimeSlot createSlotFromCalendar(Calendar cal);

    public abstract TimeSlot createTimeSlot(long timeMillis, int index);

    public long alignToStep(long timeMillis) {
        // Loads the time into the shared calendar, lets CalendarUtils.centerAfterField adjust it
        // with stepMinutes, and reads the adjusted time back.
        this.calendar.setTimeInMillis(timeMillis);
        CalendarUtils.centerAfterField(this.calendar, this.stepMinutes);
        return this.calendar.getTimeInMillis();
    }
}
