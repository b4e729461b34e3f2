/*
 * Error callback that passes a received Throwable to the captured callback's onError and returns
 * Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ThrowableHandler extends Lambda implements Function1 {
    public final CheckInCallback target;

    public ThrowableHandler(ResultCallback7 resultCallback) {
        super(1);
        this.target = resultCallback;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        // The argument must be a non-null Throwable; anything else fails the cast or this check
        // before onError is reached.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.target.onError(throwable);
        return Unit.INSTANCE;
    }
}
