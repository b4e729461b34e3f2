/*
 * Supplies a float on each call: the current scale plus one while the controller is enabled,
 * otherwise the controller's own value.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ScaledValueSupplier extends Lambda implements Function0 {

    public final Function0<ScaleState> source;
    public final ProgressController factor;

    public ScaledValueSupplier(ScaleStateSupplier function0, ProgressController progressController) {
        super(0);
        this.source = function0;
        this.factor = progressController;
    }

    @Override
    public final Object invoke() {
        // The source is read on every call, even when the controller's value is returned; e.g.
        // scale 0.25 while enabled gives 1.25.
        ScaleState state = this.source.invoke();
        ProgressController progressController = this.factor;
        if (progressController.isEnabled()) {
            return Float.valueOf(state.getScale() + 1.0f);
        }
        return Float.valueOf(progressController.getValue());
    }
}
