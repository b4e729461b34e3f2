/*
 * Adapts a two-argument function to java.util.Comparator. compare calls the function and narrows
 * the returned Number to an int, so a result that is not a Number throws ClassCastException.
 */
package app.core;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final Function2 comparator;

    public FunctionComparator(Function2 comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object obj, Object other) {
        return ((Number) this.comparator.invoke(obj, other)).intValue();
    }
}
