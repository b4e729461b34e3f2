/*
 * Computes a readiness flag from the current ScreenState: true while loading runs or the screen is
 * busy, and otherwise true only when a layoutSpec exists and is enabled.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class ValidityCheck extends Lambda implements ValueSupplier {
    public final ValueState<ScreenState> $stateHolder;

    public ValidityCheck(MutableValueState state) {
        // Arity zero, since isReady takes no arguments.
        super(0);
        this.$stateHolder = state;
    }

    @Override
    public final Object isReady() {
        boolean z = true;
        ScreenState value = (ScreenState) this.$stateHolder.getValue();
        if (!value.loadState.isRunning() && !((Boolean) value.busy.getValue()).booleanValue()) {
            LayoutSpec2 layoutSpec2 = value.layoutSpec;
            if (layoutSpec2 == null || !layoutSpec2.isEnabled()) {
                z = false;
            }
        }
        return Boolean.valueOf(z);
    }
}
