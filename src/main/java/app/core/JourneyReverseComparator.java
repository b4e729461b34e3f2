/*
 * Orders journeys by sortKey, largest first, by handing the second journey's key to compareValues
 * first.
 */
package app.core;

import java.util.Comparator;

public final class JourneyReverseComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return CommonUtils.compareValues(((Journey) obj2).sortKey, ((Journey) obj).sortKey);
    }
}
