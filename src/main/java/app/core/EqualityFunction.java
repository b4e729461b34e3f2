/*
 * Two-argument function that returns, boxed, whether its arguments are equal, with two nulls
 * counting as equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EqualityFunction extends Lambda implements Function2 {
    static {
        new EqualityFunction();
    }

    public EqualityFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return Intrinsics.areEqual(p1, p2);
    }
}
