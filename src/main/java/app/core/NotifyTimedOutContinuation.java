/*
 * Coroutine body that reports a timeout to an AssistedXOutServiceImpl. If the service's
 * eventSource is set, it passes the force flag to it as the enabled state. It then calls
 * onCancelled on every listener in iteration order. It never suspends, so invokeSuspend returns
 * Unit right away.
 */
package app.core;

import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "de.rendavia.xixo.sdk.internal.xixo.assistedxout.AssistedXOutServiceImpl$notifyTimedOut$2", f = "AssistedXOutServiceImpl.kt", l = {}, m = "invokeSuspend")
final class NotifyTimedOutContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean $force;
    public final AssistedXOutServiceImpl this$0;

    public NotifyTimedOutContinuation(AssistedXOutServiceImpl assistedXOutServiceImpl, boolean z, Continuation<? super NotifyTimedOutContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = assistedXOutServiceImpl;
        this.$force = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance that copies the captured service and force flag; invoke
        // builds one this way and runs it with Unit.
        return (Continuation<Unit>) (Continuation) new NotifyTimedOutContinuation(this.this$0, this.$force, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyTimedOutContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before the eventSource or any listener
        // is touched.
        ResultKt.throwOnFailure(obj);
        EnabledListener enabledListener = this.this$0.eventSource;
        if (enabledListener != null) {
            enabledListener.setEnabled(this.$force);
        }
        Iterator<ProgressCallbacks> it = this.this$0.listeners.iterator();
        while (it.hasNext()) {
            it.next().onCancelled();
        }
        return Unit.INSTANCE;
    }
}
