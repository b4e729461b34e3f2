/*
 * One-argument Kotlin lambda that ignores its argument and returns the long captured at
 * construction, boxed as a Long.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ConstantLongLambda extends Lambda implements Function1 {
    public final long $constant;

    public ConstantLongLambda(long j) {
        super(1);
        this.$constant = j;
    }

    @Override
    public final Object invoke(Object it) {
        return Long.valueOf(this.$constant);
    }
}
