/*
 * Zero-argument check that reads countState at each call and returns true while the count is below
 * 4, for example 3 gives true and 4 gives false.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LessThanFourCheck extends Lambda implements Function0 {
    public final MutableValueState<Integer> countState;

    public LessThanFourCheck(MutableValueState<Integer> mutableValueState) {
        super(0);
        this.countState = mutableValueState;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((Number) this.countState.getValue()).intValue() < 4);
    }
}
