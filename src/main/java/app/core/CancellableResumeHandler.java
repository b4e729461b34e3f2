package app.core;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Handler, invoked with a Throwable, that hands the stored value to continuation.b.
 */
public final class CancellableResumeHandler extends Lambda implements Function1 {
    public final Object value;
    public final aj0<Object> continuation;
    public final ia8<?> contextHolder;

    public CancellableResumeHandler(Object _value, aj0<Object> _continuation, ia8<?> _contextHolder) {
        super(1);
        this.value = _value;
        this.continuation = _continuation;
        this.contextHolder = _contextHolder;
    }

    @Override
    public final Object L(Object param1) {
        Throwable t;
        Function1<Object, Unit> block;
        CoroutineContext context;

        t = (Throwable) param1;
        // Nothing is handed over while the value is the dj0.l marker.
        if (value == dj0.l) return Unit.INSTANCE;

        block = continuation.b;
        context = contextHolder.c();
        // A non-null result from callUndeliveredElementCatchingException is passed to handleCoroutineException with the holder's context instead of
        // being thrown.
        UndeliveredElementException failure = OnUndeliveredElementKt.callUndeliveredElementCatchingException(block, value, null);
        if (failure != null) {
            CoroutineExceptionHandlerKt.handleCoroutineException(context, failure);
        }
        return Unit.INSTANCE;
    }
}
