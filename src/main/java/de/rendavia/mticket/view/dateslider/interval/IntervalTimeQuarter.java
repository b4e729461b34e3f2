package de.rendavia.mticket.view.dateslider.interval;

import de.rendavia.mticket.view.dateslider.ValidationDateSlider;

import java.util.Calendar;

/**
 * "Zeitpunkt Viertel": like a time, but on full quarter hours; other minutes move up to the next
 * quarter.
 */
public class IntervalTimeQuarter extends IntervalTime {

    public IntervalTimeQuarter(ValidationDateSlider slider) {
        super(slider);
    }

    @Override
    public void alignTime(Calendar cal) {
        super.alignTime(cal);
        final int rest = cal.get(Calendar.MINUTE) % 15;
        if (rest != 0) {
            cal.add(Calendar.MINUTE, 15 - rest);
        }
    }
}
