/*
 * Kotlin one-argument function that ignores its argument, cancels the wrapped call and returns
 * Unit. super(1) declares that arity.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JobCancelHandler extends Lambda implements Function1 {
    public final CancellableCall job;

    public JobCancelHandler(CancellableCall call) {
        super(1);
        this.job = call;
    }

    @Override
    public final Object invoke(Object obj) {
        this.job.cancel();
        return Unit.INSTANCE;
    }
}
