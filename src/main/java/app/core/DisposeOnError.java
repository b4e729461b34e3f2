/*
 * One-argument callback, given a Throwable, that runs block on the stored value through
 * FloatPacker.invokeSafely, passes any UndeliveredElementException it returns to
 * CoroutineExceptionHandling.handleException with the stored context, and always returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.internal.UndeliveredElementException;

public final class DisposeOnError extends Lambda implements Function1 {
    public final Function1<Object, Unit> block;
    public final CoroutineContext continuation;
    public final Object value;

    public DisposeOnError(Function1<Object, Unit> function1, Object obj, CoroutineContext context) {
        super(1);
        this.block = function1;
        this.value = obj;
        this.continuation = context;
    }

    @Override
    public final Object invoke(Object it) {
        Throwable th = (Throwable) it;
        UndeliveredElementException th2 = FloatPacker.invokeSafely(this.block, this.value, null);
        if (th2 != null) {
            CoroutineExceptionHandling.handleException(this.continuation, th2);
        }
        return Unit.INSTANCE;
    }
}
