/*
 * Suspend lambda, written as an explicit state machine, that deletes one favorite through the view
 * model's favorite repository. invoke builds a fresh copy through create and runs it, and
 * invokeSuspend uses label to tell a first run apart from a resume after the delete suspended.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class AddFavoriteJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FavoriteListViewModel viewModel;
    public final BaseFavorite favorite;
    /**
     * Holds 0 before the delete starts and 1 once it has been issued. Any other value means resume
     * was called without a start.
     */
    public int label;

    public AddFavoriteJob(FavoriteListViewModel viewModel, BaseFavorite favorite, Continuation<? super AddFavoriteJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.favorite = favorite;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddFavoriteJob(viewModel, favorite, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((AddFavoriteJob) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Runs when the delete confirmation (DeleteFavoriteListener) is accepted.
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that, if delete suspends, the resume lands in case 1
                // instead of starting the delete again.
                label = 1;
                if (viewModel.getFavoriteRepository().delete(favorite, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows a failure that the delete delivered on resume. Otherwise the result is
                // ignored and Unit is returned.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
