/*
 * Handles a date plus minute: it turns the time picker on, drops seconds and milliseconds in
 * alignTime, and formats with the device's date and time formats joined by a space.
 */
package de.rendavia.mticket.view.dateslider.interval;

import android.content.Context;

import de.rendavia.mticket.view.dateslider.ValidationDateSlider;

import java.util.Calendar;
import java.util.Date;

/**
 * "Zeitpunkt": a ticket valid from the chosen day and minute.
 */
public class IntervalTime extends Interval {

    public IntervalTime(ValidationDateSlider slider) {
        super(slider);
    }

    @Override
    protected boolean hasTimePicker() {
        return true;
    }

    @Override
    public void alignTime(Calendar cal) {
        // Two times within the same minute align to the same value, for example 10:15:42.300
        // becomes 10:15:00.000.
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    @Override
    public String formatDateTime(Context context, Date date) {
        return android.text.format.DateFormat.getDateFormat(context).format(date) + " "
                + android.text.format.DateFormat.getTimeFormat(context).format(date);
    }
}
