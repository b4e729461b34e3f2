/*
 * Wraps a fixed value as a one-argument Kotlin function that ignores its argument.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ConstantFunction extends Lambda implements Function1 {
    public final Object value;

    public ConstantFunction(Object value) {
        super(1);
        this.value = value;
    }

    /**
     * A null or non-Number argument throws at the cast. Otherwise the stored value is returned
     * unchanged.
     */
    @Override
    public final Object invoke(Object o) {
        ((Number) o).intValue();
        return value;
    }
}
