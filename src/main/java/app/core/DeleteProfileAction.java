/*
 * Coroutine body that runs the profile deletion for a DeleteProfileViewModel through
 * DeleteProfileActionKt.startDeletion and completes with Unit. invoke makes a fresh copy per
 * launch and runs its state machine. Label 0 starts the call; if the call suspends, the resume
 * enters label 1, which only rethrows a failure before finishing.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

final class DeleteProfileAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final DeleteProfileViewModel this$0;

    public DeleteProfileAction(DeleteProfileViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is dropped; only the view model is carried into the copy.
        return (Continuation<Unit>) (Continuation) new DeleteProfileAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DeleteProfileAction) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Setting the label first keeps a resumed call from starting the deletion a second
                // time.
                this.label = 1;
                if (DeleteProfileActionKt.startDeletion(this.this$0, this) == suspended) {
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
