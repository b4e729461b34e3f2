/*
 * Wraps a no-argument callback so it can be used as a Kotlin Function0: each invoke runs the
 * callback once and returns Unit.INSTANCE.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActionWrapper extends Lambda implements Function0 {
    public final Function0<Unit> $callback;

    public ActionWrapper(Function0<Unit> function0) {
        super(0);
        this.$callback = function0;
    }

    @Override
    public final Object invoke() {
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
