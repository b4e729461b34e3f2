/*
 * One-argument Kotlin function object that ignores its argument, cancels the $job given to its
 * constructor and returns Unit.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class CancelOnError extends Lambda implements Function1 {
    public final sn0 $job;

    public CancelOnError(sn0 sn0) {
        super(1);
        this.$job = sn0;
    }

    @Override
    public final Object invoke(Object obj) {
        this.$job.cancel();
        return Unit.INSTANCE;
    }
}
