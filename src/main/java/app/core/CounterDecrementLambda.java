/*
 * Zero-argument function that lowers an integer held in a MutableValueState by one each time it is
 * invoked.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CounterDecrementLambda extends Lambda<Unit> implements Function0<Unit> {
    public final MutableValueState<Integer> $expirationCounter$delegate;

    public CounterDecrementLambda(MutableValueState<Integer> mutableValueState) {
        super(0);
        this.$expirationCounter$delegate = mutableValueState;
    }

    @Override
    public final Unit invoke() {
        MutableValueState<Integer> mutableValueState = this.$expirationCounter$delegate;
        // Reads and then writes in two calls, with no lower bound: 3 becomes 2, and 0 becomes -1.
        mutableValueState.setValue(Integer.valueOf(mutableValueState.getValue().intValue() - 1));
        return Unit.INSTANCE;
    }
}
