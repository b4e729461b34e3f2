/*
 * A layout combining date and time pickers that listens to changes from both and renders its
 * current date as text through a configurable DateFormat.
 */
package de.allavan.uptrade.eoslib.view.datetime;

import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A view with a date and time picker.
 */
@Deprecated
public class DateTimePicker extends LinearLayout implements TimePicker.OnTimeChangedListener,
                                                     DatePicker.OnDateChangedListener
{

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.GERMANY);
    }

    /**
     *  Constant format: dd.MM.yyyy HH:mm
     *  Locale: GERMANY
     */
    public static final SimpleDateFormat DEFAULT_FORMAT =
            new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMANY);

    private DateFormat dateFormat;

    protected DateTimePicker() {
        super(null);
    }

    public Date getDate() { throw null; }
    public Calendar getCalendar() { throw null; }

    public void setTime(Date date) { throw null; }

    /**
     * A null argument falls back to DEFAULT_FORMAT, so after any call here dateFormat is non-null;
     * the shared DEFAULT_FORMAT instance itself is stored, not a copy.
     */
    public void setDateFormat(DateFormat dateFormat) {
        if(dateFormat == null) {
            dateFormat = DateTimePicker.DEFAULT_FORMAT;
        }

        this.dateFormat = dateFormat;
    }

    /**
     * Relies on setDateFormat having been called first, since dateFormat starts out null and only
     * that method assigns it.
     */
    public String getFormattedDateString() {
        return dateFormat.format(this.getDate());
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
        throw null;
    }

    @Override
    public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
        throw null;
    }
}
