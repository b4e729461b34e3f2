/*
 * A one-argument Kotlin function that returns half of a number as an Integer, truncated toward
 * zero: 7 gives 3, and −7 gives −3.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IntHalver extends Lambda implements Function1 {
    public static final IntHalver INSTANCE = new IntHalver();

    public IntHalver() {
        super(1);
    }

    @Override
    public final Object invoke(Object element) {
        return Integer.valueOf(((Number) element).intValue() / 2);
    }
}
