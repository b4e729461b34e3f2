package app.core;

import java.util.Comparator;

public class DateComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Orders DatedSubscriptions by their date, earliest first.
        return ((DatedSubscription) obj).date.compareTo(((DatedSubscription) obj2).date);
    }
}
