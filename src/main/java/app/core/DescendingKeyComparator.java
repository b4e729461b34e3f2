/*
 * Orders RankedItem instances by rank, largest first, by swapping the arguments to
 * Comparisons.compareValues.
 */
package app.core;

import java.util.Comparator;

public final class DescendingKeyComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        return Comparisons.compareValues(((RankedItem) obj2).rank, ((RankedItem) obj).rank);
    }

}
