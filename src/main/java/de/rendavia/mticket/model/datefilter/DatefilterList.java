package de.rendavia.mticket.model.datefilter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Filters applied together: a date is valid when every filter allows it.
 */
public class DatefilterList extends ArrayList<Datefilter> {

    public boolean isValid(Calendar cal) {
        for (Datefilter filter : this) {
            if (!filter.isValid(cal)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Narrows [lower, upper] in place by every filter, in list order.
     * @return false when no date is left between the limits
     */
    public boolean getLimits(Calendar lower, Calendar upper) {
        for (Datefilter filter : this) {
            filter.getLimits(lower, upper);
        }
        return !lower.after(upper);
    }
}
