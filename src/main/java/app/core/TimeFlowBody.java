/*
 * Coroutine body that takes two arguments and ignores both. It suspends until the time provider
 * reaches the captured boot trust level, then finishes with Unit. create copies the captured
 * provider and level into a fresh instance for each continuation, so every run keeps its own label
 * state.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

final class TimeFlowBody extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final TimeProvider timeProvider;
    public final TimeTrustLevel bootState;

    public TimeFlowBody(TimeProvider timeProvider, TimeTrustLevel bootState, Continuation continuation) {
        super(2, continuation);
        this.timeProvider = timeProvider;
        this.bootState = bootState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TimeFlowBody(this.timeProvider, this.bootState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance and starts it, so a new run always begins at label 0.
        return ((TimeFlowBody) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                // label becomes 1 before the call. A resume after suspension therefore only checks
                // for failure and returns Unit, and any later resume throws.
                if (this.timeProvider.ensureTrustLevel(this.bootState, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
