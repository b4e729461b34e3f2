package app.core;

import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Handler, invoked with a Throwable, that hands the stored value to continuation.onUndeliveredElement.
 */
public final class CancellableResumeHandler extends Lambda implements Function1 {
    public final Object value;
    public final BufferedChannel<Object> continuation;
    public final SelectInstance<?> contextHolder;

    public CancellableResumeHandler(Object _value, BufferedChannel<Object> _continuation, SelectInstance<?> _contextHolder) {
        super(1);
        this.value = _value;
        this.continuation = _continuation;
        this.contextHolder = _contextHolder;
    }

    @Override
    public final Object invoke(Object param1) {
        Throwable t;
        Function1<Object, Unit> block;
        CoroutineContext context;

        t = (Throwable) param1;
        // Nothing is handed over while the value is the dj0.l marker.
        if (value == dj0.l) return Unit.INSTANCE;

        block = continuation.onUndeliveredElement;
        context = contextHolder.getContext();
        // A non-null result from callUndeliveredElementCatchingException is passed to handleCoroutineException with the holder's context instead of
        // being thrown.
        UndeliveredElementException failure = OnUndeliveredElementKt.callUndeliveredElementCatchingException(block, value, null);
        if (failure != null) {
            CoroutineExceptionHandlerKt.handleCoroutineException(context, failure);
        }
        return Unit.INSTANCE;
    }
}
