/*
 * Sorts keyed items in reverse order of where their keys sit in the converter's lookup, so an item
 * whose key has a higher index comes first.
 */
package app.core;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ByKeyComparator<T> implements Comparator {
    public final KeyLookup converter;

    public ByKeyComparator(KeyLookup converter) {
        this.converter = converter;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Object obj3;
        obj3 = ((KeyedItem) obj2).key;
        KeyLookup converter = this.converter;
        // The arguments are swapped on purpose: for example, indexes 1 and 4 compare as 4 against
        // 1, which puts the index-4 item before the index-1 item.
        return ComparisonsKt.compareValues(converter.indexOfKey(obj3), converter.indexOfKey(((KeyedItem) obj).key));
    }
}
