package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ToggleStateAction extends Lambda implements Function0 {
    public final MutableValueState<Boolean> checked;

    public ToggleStateAction(MutableValueState<Boolean> mutableValueState) {
        super(0);
        this.checked = mutableValueState;
    }

    @Override
    public final Object invoke() {
        MutableValueState<Boolean> mutableValueState = this.checked;
        mutableValueState.setValue(Boolean.valueOf(!mutableValueState.getValue().booleanValue()));
        return Unit.INSTANCE;
    }
}
