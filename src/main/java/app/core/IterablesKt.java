/*
 * Collection helpers in Kotlin stdlib style; both reject a null receiver.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public class IterablesKt {
    /**
     * Reads a Collection's size without iterating; any other Iterable yields the default.
     */
    public static int sizeOrDefault(Iterable iterable, int i) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        return iterable instanceof Collection ? ((Collection) iterable).size() : i;
    }

    /**
     * Every element must itself be an Iterable or the cast throws; [[1,2],[3]] gives [1,2,3].
     */
    public static ArrayList flatten(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            kotlin.collections.CollectionsKt.addAll(arrayList, (Iterable) it.next());
        }
        return arrayList;
    }
}
