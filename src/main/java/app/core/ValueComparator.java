/*
 * Orders Beacon objects by ascending distance.
 */
package app.core;

import java.util.Comparator;

public class ValueComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        // Non-Beacon arguments throw ClassCastException.
        Beacon ptr1 = (Beacon) o1;
        Beacon ptr2 = (Beacon) o2;
        double a1 = ptr1.distance;
        double a2 = ptr2.distance;

        // A NaN distance makes both tests false, so it compares as equal to every other beacon.
        if (a1 < a2) return -1;
        return (a1 > a2) ? 1 : 0;
    }
}
