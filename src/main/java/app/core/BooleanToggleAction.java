/*
 * Zero-argument function object that flips a Compose boolean state on each call and returns Unit.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

final class BooleanToggleAction extends Lambda implements Function0 {
    public final MutableState<Boolean> state;

    public BooleanToggleAction(MutableState<Boolean> state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState<Boolean> state = this.state;
        // Writes the negation of the value just read, so an even number of calls leaves the state
        // where it started.
        state.setValue(!state.getValue().booleanValue());
        return Unit.INSTANCE;
    }
}
