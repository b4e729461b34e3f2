/*
 * Coroutine body that calls controller.fetch(force) once and then completes with Unit. It is
 * written out as a state machine. Label 0 is the first entry, and label 1 is the resume after
 * fetch has suspended. The coroutine result arrives through invokeSuspend on each step.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class SyncUpdates extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SyncController controller;
    public final boolean force;
    public int label;

    public SyncUpdates(SyncController controller, boolean force, Continuation<? super SyncUpdates> continuation) {
        super(2, (Continuation) continuation);
        this.controller = controller;
        this.force = force;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured controller and force flag into a new instance, so each started
        // coroutine keeps its own label.
        return (Continuation<Unit>) (Continuation) new SyncUpdates(controller, force, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Every invoke starts from a new instance at label 0.
        return ((SyncUpdates) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set before fetch is called, so a resume after suspension enters
                // case 1 rather than calling fetch again.
                label = 1;
                if (controller.fetch(force, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows any failure that fetch delivered on resume; otherwise the coroutine
                // finishes with Unit.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label means the coroutine was resumed without having been started
                // through invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
