/*
 * Suspending two-argument lambda bound to a service; when run, it calls onStarted on each of the
 * service's listeners and finishes without suspending.
 */
package app.core;

import kotlin.Unit;
import kotlin.ResultKt;

@CoroutineDebugMetadata(c = "de.rendavia.xixo.sdk.internal.xixo.assistedxout.AssistedXOutServiceImpl$notifyTimerAborted$2", f = "AssistedXOutServiceImpl.kt", l = {}, m = "invokeSuspend")
final class TimerAbortedContinuation extends SuspendLambdaBase implements BinaryFunction {
    public final AssistedXOutServiceImpl service;

    public TimerAbortedContinuation(AssistedXOutServiceImpl assistedXOutServiceImpl, SuspendContinuation<? super TimerAbortedContinuation> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.service = assistedXOutServiceImpl;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // Makes a fresh instance for each run, keeping the service and taking the new
        // continuation.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new TimerAbortedContinuation(this.service, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is never used; the new instance starts with Unit as its first result.
        return ((TimerAbortedContinuation) (Object) create((TaskScope) obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure, before any listener is called.
        ResultKt.throwOnFailure(obj);
        // Listeners are called in the list's iteration order, on the calling coroutine.
        for (ProgressCallbacks callbacks : this.service.listeners) {
            callbacks.onStarted();
        }
        return Unit.INSTANCE;
    }
}
