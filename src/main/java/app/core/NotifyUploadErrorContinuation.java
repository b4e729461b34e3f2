/*
 * Coroutine body that tells every callback registered with a SyncStateServiceImpl about an upload
 * error, passing the error id captured at construction. create copies the service and id into a
 * fresh instance bound to a new continuation, and invoke builds that instance and runs
 * invokeSuspend at once. The body contains no suspension point, so it finishes in a single call
 * and returns Unit.
 */
package app.core;

import java.util.HashSet;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@SuspendMetadata(
		c = "de.rendavia.xixo.sdk.internal.common.sync.SyncStateServiceImpl$notifyUploadErrorOccurred$2",
		f = "SyncStateServiceImpl.kt",
		l = {},
		m = "invokeSuspend"
)
final class NotifyUploadErrorContinuation extends SuspendLambda implements Function2 {
    public final SyncStateServiceImpl service;
    public final long errorId;
	
    public NotifyUploadErrorContinuation(SyncStateServiceImpl service, long errorId, Continuation<? super NotifyUploadErrorContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.service = service;
        this.errorId = errorId;
    }

	@Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NotifyUploadErrorContinuation(this.service, this.errorId, (Continuation) continuation);
    }
    
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NotifyUploadErrorContinuation) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

	@Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.H0(result);
        // The service's callbacks field must be a HashSet; notification follows the set's
        // iteration order, which is not guaranteed to match registration order.
        Iterator iterator = ((HashSet)this.service.callbacks).iterator();
		
        while(iterator.hasNext()) {
            ((TimerCallback)iterator.next()).onUploadError(this.errorId);
        }
		
        return Unit.INSTANCE;
    }
}
