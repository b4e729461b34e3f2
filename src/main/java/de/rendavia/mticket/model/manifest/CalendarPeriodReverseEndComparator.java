package de.rendavia.mticket.model.manifest;

import de.rendavia.mticket.model.CalendarPeriod;

import java.util.Comparator;

/**
 * Orders periods by their end, latest first.
 */
public class CalendarPeriodReverseEndComparator implements Comparator<CalendarPeriod> {
    @Override
    public int compare(CalendarPeriod lhs, CalendarPeriod rhs) {
        return rhs.getPeriodEnd().compareTo(lhs.getPeriodEnd());
    }
}
