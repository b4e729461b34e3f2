/*
 * Kotlin no-argument function that clears a Compose string state by setting its value to null,
 * then returns Unit.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClearStringStateAction extends Lambda implements Function0 {
    public final MutableState<String> state;

    public ClearStringStateAction(MutableState<String> state) {
        // Arity 0 matches Function0.
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}
