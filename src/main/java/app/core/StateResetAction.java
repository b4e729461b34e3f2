/*
 * A one-argument function that, on each call, takes the delta accumulated in a shared
 * DeltaAccumulator, resets it to zero and passes the taken value to a callback. The Long argument
 * is cast but otherwise unused, so only the call itself matters.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateResetAction extends Lambda implements Function1 {
    public final Function1<Float, Unit> $callback;
    public final DeltaAccumulator $state;

    public StateResetAction(DeltaAccumulator deltaAccumulator, Function1<? super Float, Unit> function1) {
        super(1);
        this.$state = deltaAccumulator;
        this.$callback = (Function1<Float, Unit>) function1;
    }

    // Hands the accumulated delta to the callback and resets it
    @Override
    public final Object invoke(Object l) {
        ((Number) l).longValue();
        // The delta is read and zeroed before the callback runs, so anything added during the
        // callback counts toward the next call instead of being passed twice.
        float fFloatValue = this.$state.delta;
        this.$state.delta = 0.0f;
        this.$callback.invoke(Float.valueOf(fFloatValue));
        return Unit.INSTANCE;
    }
}
