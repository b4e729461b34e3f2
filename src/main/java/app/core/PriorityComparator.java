/*
 * Orders PriorityEntry objects by ascending priority: for priorities 2 and 5 the result is -3, so
 * 2 comes first.
 */
package app.core;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        PriorityEntry first = (PriorityEntry) obj;
        PriorityEntry second = (PriorityEntry) obj2;
        return first.priority - second.priority;
    }
}
