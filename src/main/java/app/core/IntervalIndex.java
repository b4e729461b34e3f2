/*
 * Maps a flat index to an item key through a set of intervals. itemAt finds the interval that
 * holds the index and calls its value's key function with the index made local to that interval.
 * It falls back to a DefaultLazyKey of the global index when the function is missing or returns
 * null.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public abstract class IntervalIndex<Interval extends IntervalIndex.IntervalBounds> {
    public interface IntervalBounds {
        default Function1<Integer, Object> getKey() {
            return null;
        }

        default Function1<Integer, Object> getType() {
            return NullKeyMapper.INSTANCE;
        }
    }
    public abstract IntervalSet intervals();

    public final Object itemAt(int index) {
        IntervalEntry entry0 = this.intervals().get(index);
        // For example, in an interval starting at 10, global index 13 becomes local index 3.
        int local = index - entry0.startIndex;
        Function1<Integer, Object> fun0 = ((IntervalBounds)entry0.value).getKey();
        Object ret = fun0 == null ? null : fun0.invoke(local);
        return ret == null ? new DefaultLazyKey(index) : ret;
    }
}
