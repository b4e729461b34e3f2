package de.rendavia.mticket.view.dateslider.interval;

import de.rendavia.mticket.view.dateslider.ValidationDateSlider;

import java.util.Calendar;

/**
 * "Sofort": the ticket is valid from the moment of purchase, nothing is chosen.
 */
public class IntervalNow extends IntervalTime {

    public IntervalNow(ValidationDateSlider slider) {
        super(slider);
    }

    @Override
    public boolean canSelectTime() {
        return false;
    }

    @Override
    public boolean isChangeable() {
        return false;
    }

    @Override
    public void alignTime(Calendar cal) {
    }
}
