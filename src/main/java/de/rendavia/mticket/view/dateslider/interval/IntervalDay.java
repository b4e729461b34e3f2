package de.rendavia.mticket.view.dateslider.interval;

import de.rendavia.mticket.view.dateslider.ValidationDateSlider;

/**
 * "Tag": a ticket valid for the chosen day.
 */
public class IntervalDay extends Interval {

    public IntervalDay(ValidationDateSlider slider) {
        super(slider);
    }
}
