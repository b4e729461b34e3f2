/*
 * One-argument function that applies the stored selector to its input and returns
 * CompareUtils.compareValues of the selected value against the Long key given at construction.
 */
package app.core;

import java.nio.channels.Selector;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ComparableKeySelector
extends Lambda
implements Function1 {

    public final Comparable key;
    public final Selector selector;

    public ComparableKeySelector(Long l, Selector selector) {
        super(1);
        this.key = l;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object object2) {
        return CompareUtils.compareValues(this.selector.select(object2), this.key);
    }
}
