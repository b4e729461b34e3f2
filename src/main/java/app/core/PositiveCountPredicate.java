/*
 * Lambda that reads the count state on each call and returns true only when the Integer exceeds 0;
 * 0 or a negative count gives false.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PositiveCountPredicate extends Lambda implements Function0 {

    public final MutableValueState<Integer> $count;

    public PositiveCountPredicate(MutableValueState<Integer> mutableState) {
        super(0);
        this.$count = mutableState;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((Number) this.$count.getValue()).intValue() > 0);
    }
}
