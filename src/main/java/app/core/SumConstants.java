/*
 * Keeps the fixed list 1, 2, 3, 2, 1 and its total, computed once at class initialization: 1 + 2 +
 * 3 + 2 + 1 = 9, so SUM is 9.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.ArraysKt;

public final class SumConstants {
    public static final List<Integer> VALUES;
    public static final int SUM;

    static {
        List<Integer> valuesAsList = ArraysKt.asList(new Integer[]{1, 2, 3, 2, 1});
        VALUES = valuesAsList;
        int sum = 0;
        Iterator<Integer> it = valuesAsList.iterator();
        while (it.hasNext()) {
            sum += it.next().intValue();
        }
        SUM = sum;
    }
}
