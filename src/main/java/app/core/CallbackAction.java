/*
 * Adapts a Callback to a Kotlin no-argument function: each invoke runs callback.execute once and
 * returns Unit, so it can be passed wherever a Function0 is expected.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackAction extends Lambda implements Function0 {
    public final Callback callback;

    public CallbackAction(Callback callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.execute();
        return Unit.INSTANCE;
    }
}
