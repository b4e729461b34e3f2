/*
 * Coroutine body that deletes one location through the view model's location repository and
 * completes with Unit. invoke builds a fresh copy with create and runs invokeSuspend, a two-state
 * machine. State 0 starts the delete and returns the suspended marker if the repository suspends.
 * On resume, state 1 only checks the result and finishes.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteLocationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationViewModel viewModel;
    public final LocationModel location;
    /**
     * 0 until the delete is started, 1 once it has been started.
     */
    public int label;

    public DeleteLocationTask(LocationViewModel viewModel, LocationModel location, Continuation<? super DeleteLocationTask> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.location = location;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is not used; the copy keeps only the view model and the location.
        return (Continuation<Unit>) (Continuation) new DeleteLocationTask(viewModel, location, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteLocationTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Label is set before the call, so a resume after suspension lands in case 1
                // instead of deleting again.
                label = 1;
                if (viewModel.locationRepository.delete(location, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                // A failure from the suspended delete is rethrown here, so the coroutine fails
                // instead of returning Unit.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
