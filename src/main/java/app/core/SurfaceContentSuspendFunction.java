/*
 * Suspend lambda body that takes a receiver and does no work. invoke builds a fresh instance tied
 * to the given continuation and runs invokeSuspend, which returns Unit without suspending.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "androidx.compose.material.SurfaceKt$Surface$1$2", f = "Surface.kt", l = {}, m = "invokeSuspend")
public final class SurfaceContentSuspendFunction extends SuspendLambda implements Function2 {

    public SurfaceContentSuspendFunction() {
        super(0, null);
        throw null;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per call keeps each invocation's continuation separate; arity 2 matches
        // invoke's receiver and continuation.
        return (Continuation<Unit>) (Continuation) new SurfaceContentSuspendFunction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SurfaceContentSuspendFunction) (Object) create((ScopedRunner) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result is a failure; otherwise the body finishes with Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public SurfaceContentSuspendFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
