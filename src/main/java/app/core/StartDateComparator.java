/*
 * Orders calendar periods ascending by the natural order of their period begin values; objects of
 * any other type throw ClassCastException.
 */
package app.core;

import de.rendavia.mticket.model.CalendarPeriod;

import java.util.Comparator;

public class StartDateComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((CalendarPeriod) obj).getPeriodBegin().compareTo(((CalendarPeriod) obj2).getPeriodBegin());
    }
}
