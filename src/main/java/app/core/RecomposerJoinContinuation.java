/*
 * Suspend lambda over a Compose Recomposer.State that yields true only when the state is ShutDown.
 * invoke builds a fresh instance through create, which stores the state, and runs it at once.
 * invokeSuspend never suspends: it rethrows a failed result and then compares the stored state.
 */
package app.core;

import androidx.compose.runtime.Recomposer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@CoroutineMetadata(c = "androidx.compose.runtime.Recomposer$join$2", f = "Recomposer.kt", l = {}, m = "invokeSuspend")
public final class RecomposerJoinContinuation extends SuspendLambda implements Function2 {
    public Object state;

    public RecomposerJoinContinuation() {
        super(0, null);
        // Never meant to be used; construction always fails
        throw null;
    }

    @Override
    public final Continuation<Unit> create(Object state, Continuation<?> continuation) {
        // Arity 2 matches the two parameters, state and continuation; each call gets its own
        // instance, so separate calls never share the stored state.
        RecomposerJoinContinuation recomposerJoinContinuation = new RecomposerJoinContinuation(2, continuation);
        recomposerJoinContinuation.state = state;
        return (Continuation<Unit>) (Continuation) recomposerJoinContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecomposerJoinContinuation) create((Recomposer.State) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return (Recomposer.State) this.state == Recomposer.State.ShutDown;
    }

    public RecomposerJoinContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }
}
