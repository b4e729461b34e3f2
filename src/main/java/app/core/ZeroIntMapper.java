/*
 * A Kotlin one-argument function that maps any Number to 0. The intValue call makes an argument
 * that is not a Number fail with ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ZeroIntMapper extends Lambda implements Function1 {
    public static final ZeroIntMapper INSTANCE = new ZeroIntMapper(1);

    public ZeroIntMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return 0;
    }
}
