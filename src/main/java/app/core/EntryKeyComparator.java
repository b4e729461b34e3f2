/*
 * Orders map entries by their numeric keys. Keys are cut to int with intValue, so a Double key of
 * 2.9 compares as 2.
 */
package app.core;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator<T> implements Comparator {
    public final int compare(Object first, Object second) {
        int intValue = ((Number) ((Map.Entry) first).getKey()).intValue();
        return Integer.compare(intValue, ((Number) ((Map.Entry) second).getKey()).intValue());
    }
}
