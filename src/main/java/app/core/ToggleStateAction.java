/*
 * Zero-argument Kotlin function that flips a Compose boolean state each time it is invoked and
 * returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ToggleStateAction extends Lambda implements Function0 {
    public final androidx.compose.runtime.MutableState<Boolean> checked;

    public ToggleStateAction(androidx.compose.runtime.MutableState<Boolean> mutableValueState) {
        super(0);
        this.checked = mutableValueState;
    }

    @Override
    public final Object invoke() {
        androidx.compose.runtime.MutableState<Boolean> mutableValueState = this.checked;
        // Reads and writes the same state, so true becomes false and false becomes true. Writing
        // the new value notifies Compose readers of that state.
        mutableValueState.setValue(Boolean.valueOf(!mutableValueState.getValue().booleanValue()));
        return Unit.INSTANCE;
    }
}
