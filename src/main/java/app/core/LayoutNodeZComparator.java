/*
 * Orders androidx.compose.ui.node.e instances by their int field k, ascending, and breaks ties by
 * hashCode.
 */
package app.core;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutNodeZComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        androidx.compose.ui.node.e first = (androidx.compose.ui.node.e) left;
        androidx.compose.ui.node.e second = (androidx.compose.ui.node.e) right;
        Intrinsics.checkNotNullParameter(first, "");
        Intrinsics.checkNotNullParameter(second, "");
        int compare = Intrinsics.compare(first.k, second.k);
        if (compare != 0) {
            return compare;
        }
        // Two objects with equal k and equal hashCode still compare as 0, so a sorted set would
        // keep only one of them.
        return Intrinsics.compare(first.hashCode(), second.hashCode());
    }
}
