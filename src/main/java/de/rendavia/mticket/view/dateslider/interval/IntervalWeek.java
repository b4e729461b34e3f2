/*
 * Formats the selection as the range of a calendar period that starts on the chosen date and whose
 * kind getPeriodTyp gives, week here. formatDateTime builds a CalendarPeriod from the date and
 * joins its begin and end in the device's short date format.
 */
package de.rendavia.mticket.view.dateslider.interval;

import android.content.Context;

import de.rendavia.mticket.model.CalendarPeriod;
import de.rendavia.mticket.view.dateslider.ValidationDateSlider;

import java.util.Calendar;
import java.util.Date;

/**
 * "Woche": a ticket valid for seven days from the chosen day.
 */
public class IntervalWeek extends Interval {

    public IntervalWeek(ValidationDateSlider slider) {
        super(slider);
    }

    /**
     * The only hook: IntervalMonth returns MONTH here and so shows a month range with the same
     * formatting.
     */
    protected CalendarPeriod.PeriodTyp getPeriodTyp() {
        return CalendarPeriod.PeriodTyp.WEEK;
    }

    /**
     * Shows the whole period, e.g. "01.03.2024 - 07.03.2024".
     */
    @Override
    public String formatDateTime(Context context, Date date) {
        final Calendar begin = Calendar.getInstance();
        begin.setTime(date);
        final CalendarPeriod period = new CalendarPeriod(begin, getPeriodTyp());
        final java.text.DateFormat format = android.text.format.DateFormat.getDateFormat(context);
        return format.format(period.getPeriodBegin().getTime()) + " - " + format.format(period.getPeriodEnd().getTime());
    }
}
