/*
 * One-argument callback that disposes the held DisposableHandleHolder when invoked and returns
 * Unit, whatever Throwable it is given.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandler extends Lambda implements Function1 {
    public final DisposableHandleHolder job;

    @Override
    public final Object invoke(Object it) {
        Throwable cause = (Throwable)it;
        this.job.dispose();
        return Unit.INSTANCE;
    }

    public ErrorHandler(DisposableHandleHolder job) {
        super(1);
        this.job = job;
    }
}
