/*
 * Wraps a ProgressController as a no-argument function; each invoke returns that controller's
 * getValue() at call time, not a stored copy.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueProvider extends Lambda implements Function0 {
    public final ProgressController progressController;

    public ValueProvider(ProgressController progressController) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.progressController = progressController;
    }

    @Override
    public final Object invoke() {
        return progressController.getValue();
    }
}
