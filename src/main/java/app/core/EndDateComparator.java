package app.core;

import de.rendavia.mticket.model.CalendarPeriod;

import java.util.Comparator;

/**
 * Orders periods by their end, latest first.
 */
public class EndDateComparator implements Comparator<CalendarPeriod> {
    @Override
    public int compare(CalendarPeriod lhs, CalendarPeriod rhs) {
        return rhs.getPeriodEnd().compareTo(lhs.getPeriodEnd());
    }
}
