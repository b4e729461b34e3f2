/*
 * Counts how often each int was passed to increment and reports every value tied for the highest
 * count.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class FrequencyCounter {
    public final HashMap counts = new HashMap<>();

    /**
     * Tied keys come back in HashMap iteration order; counts {1:2, 5:3, 7:3} give 5 and 7, and an
     * empty map gives an empty array.
     */
    public final int[] mostFrequent() {
        ArrayList arrayList = new ArrayList();
        int i = -1;
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            if (((Integer) entry.getValue()).intValue() > i) {
                int intValue = ((Integer) entry.getValue()).intValue();
                arrayList.clear();
                arrayList.add(entry.getKey());
                i = intValue;
            } else if (((Integer) entry.getValue()).intValue() == i) {
                arrayList.add(entry.getKey());
            }
        }
        return kotlin.collections.CollectionsKt.toIntArray(arrayList);
    }

    public final void increment(int i) {
        HashMap hashMap = counts;
        Integer num = (Integer) hashMap.get(i);
        // An unseen key starts from 0, so its first increment stores 1.
        if (num == null) {
            num = 0;
        }
        hashMap.put(i, num.intValue() + 1);
    }
}
