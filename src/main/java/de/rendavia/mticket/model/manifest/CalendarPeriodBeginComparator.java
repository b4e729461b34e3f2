package de.rendavia.mticket.model.manifest;

import de.rendavia.mticket.model.CalendarPeriod;

import java.util.Comparator;

/**
 * Orders periods by their begin, earliest first.
 */
public class CalendarPeriodBeginComparator implements Comparator<CalendarPeriod> {
    @Override
    public int compare(CalendarPeriod lhs, CalendarPeriod rhs) {
        return lhs.getPeriodBegin().compareTo(rhs.getPeriodBegin());
    }
}
