/*
 * Orders KeyedItem objects by their key fields using Kotlin's compareValues, which places null
 * keys before non-null ones.
 */
package app.core;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class KeyComparator<T> implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((KeyedItem) o1).key, ((KeyedItem) o2).key);
    }
}
