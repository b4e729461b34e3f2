package de.rendavia.mticket.view.dateslider.interval;

import de.rendavia.mticket.model.CalendarPeriod;
import de.rendavia.mticket.view.dateslider.ValidationDateSlider;

/**
 * "Monat": a ticket valid for one month from the chosen day.
 */
public class IntervalMonth extends IntervalWeek {

    public IntervalMonth(ValidationDateSlider slider) {
        super(slider);
    }

    @Override
    protected CalendarPeriod.PeriodTyp getPeriodTyp() {
        return CalendarPeriod.PeriodTyp.MONTH;
    }
}
