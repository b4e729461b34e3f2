/*
 * Suspend lambda taking two arguments. invoke casts the first to WatchdogResult, builds a fresh
 * instance bound to the given continuation through create, and runs invokeSuspend with
 * Unit.INSTANCE. create does not keep the value, so only the continuation carries over into the
 * new instance.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;

import de.rendavia.xixo.sdk.internal.common.WatchdogResult;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "de.rendavia.xixo.sdk.internal.common.FlowWatchdogKt$watchdog$1", f = "FlowWatchdog.kt", l = {}, m = "invokeSuspend")
final class FlowWatchdogCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public FlowWatchdogCoroutine() {
        super(0, null);
        throw null;
    }

    // Arity and completion go straight to SuspendLambda; create passes 2 as the arity.
    public FlowWatchdogCoroutine(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Each call returns a new instance, so invocations never share coroutine state.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new FlowWatchdogCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A value of any other non-null type fails this cast with ClassCastException before the
        // body runs.
        return ((FlowWatchdogCoroutine) (Object) create((WatchdogResult) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Does no work beyond passing obj to ResultKt.throwOnFailure and always returns Unit.INSTANCE.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
