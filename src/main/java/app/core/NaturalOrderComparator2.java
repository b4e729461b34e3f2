/*
 * Shared comparator that orders values by their own compareTo. It rejects null arguments through
 * Kotlin's parameter checks, and reversed hands back Kotlin's reverse natural-order comparator
 * rather than wrapping this one.
 */
package app.core;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NaturalOrderComparator2 implements Comparator {
    public static final NaturalOrderComparator2 INSTANCE = new NaturalOrderComparator2();

    @Override
    public final int compare(Object left, Object right) {
        // An argument that is not Comparable fails at this cast.
        Comparable first = (Comparable) left;
        Comparable second = (Comparable) right;
        Intrinsics.checkNotNullParameter(first, "a");
        Intrinsics.checkNotNullParameter(second, "b");
        return first.compareTo(second);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) ComparisonsKt.reverseOrder();
    }
}
