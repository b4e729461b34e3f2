/*
 * Orders KeyedItem instances by their key field, smallest first, via Comparisons.compareValues;
 * other types fail the cast.
 */
package app.core;

import java.util.Comparator;

public final class AscendingKeyComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        return Comparisons.compareValues(((KeyedItem) obj).key, ((KeyedItem) obj2).key);
    }

}
