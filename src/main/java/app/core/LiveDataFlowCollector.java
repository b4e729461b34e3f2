/*
 * Two-argument suspend lambda that, when run, passes the held emitter to liveData.j and completes
 * with Unit without suspending. invoke builds a fresh copy bound to the given continuation and
 * runs it, so each call starts from clean state.
 */
package app.core;

import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(
        c = "androidx.lifecycle.FlowLiveDataConversions$asFlow$1$2$1",
        f = "FlowLiveData.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LiveDataFlowCollector extends SuspendLambda implements Function2 {
    public final ValueObserver<Object> emitter;
    public final LiveData<Object> liveData;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before liveData is touched.
        ResultKt.throwOnFailure(result);
        this.liveData.j(this.emitter);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The first argument is not used; the copy keeps only liveData, emitter and the new
        // completion.
        return (Continuation)(new LiveDataFlowCollector(this.liveData, this.emitter, (Continuation)completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScopeHolder, or the cast throws ClassCastException.
        return ((LiveDataFlowCollector)(Object)this.create((CoroutineScopeHolder)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    public LiveDataFlowCollector(LiveData<Object> liveData, ValueObserver<Object> emitter, Continuation<? super LiveDataFlowCollector> completion) {
        super(2, (Continuation)completion);
        this.liveData = liveData;
        this.emitter = emitter;
    }
}
