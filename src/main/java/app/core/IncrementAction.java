/*
 * Zero-argument lambda that adds one to the Integer held in $state on each call and writes the
 * result back through setValue; Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IncrementAction extends Lambda implements Function0 {
    public final MutableValueState<Integer> $state;

    public IncrementAction(MutableValueState<Integer> valueState) {
        super(0);
        this.$state = valueState;
    }

    @Override
    public final Object invoke() {
        MutableValueState<Integer> valueState = this.$state;
        valueState.setValue(Integer.valueOf(((Number) valueState.getValue()).intValue() + 1));
        return Unit.INSTANCE;
    }
}
