package de.rendavia.mticket.model.datefilter;

import java.util.Calendar;

/**
 * A rule on the dates that may be chosen, e.g. a range or blocked weekdays.
 */
public abstract class Datefilter {

    public abstract boolean isValid(Calendar cal);

    /**
     * Narrows [lower, upper] in place to the dates this filter allows at the edges.
     */
    public abstract void getLimits(Calendar lower, Calendar upper);
}
