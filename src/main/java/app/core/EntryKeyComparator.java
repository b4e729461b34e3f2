package app.core;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator<T> implements Comparator {
    /**
     * Orders entries by key as an int. Keys must be Numbers, and intValue() narrows wider values.
     */
    public final int compare(Object obj, Object obj2) {
        int intValue = ((Number) ((Map.Entry) obj).getKey()).intValue();
        return Integer.compare(intValue, ((Number) ((Map.Entry) obj2).getKey()).intValue());
    }
}
