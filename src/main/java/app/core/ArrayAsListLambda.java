/*
 * Captures an object array and, on each no-argument invocation, returns ArraysKt.asList over that
 * same captured array.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArrayAsListLambda extends Lambda implements Function0 {
    public final Object[] values;

    public ArrayAsListLambda(Object[] objArr) {
        super(0);
        this.values = objArr;
    }

    @Override
    public final Object invoke() {
        return kotlin.collections.ArraysKt.asList(this.values);
    }
}
