/*
 * A no-argument function object that sets the held string state to null when invoked and returns
 * Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClearStateAction extends Lambda implements Function0 {

    public final MutableValueState<String> state;

    public ClearStateAction(MutableValueState<String> state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}
