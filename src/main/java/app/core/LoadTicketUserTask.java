/*
 * Coroutine body that calls fetchResourcesSince on the view model's ticketUserRepository with
 * userId, then publishes the result to the view model's state. A found user becomes
 * UiState.Existing wrapping that user. A null result resets the state to UiState.Initial. invoke
 * builds a fresh instance and runs invokeSuspend, and label lets a resumed call skip the fetch.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadTicketUserTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TicketUserViewModel2 viewModel;
    public final long userId;
    /**
     * 0 before the fetch and 1 once it has been started; resuming with any other value throws
     * IllegalStateException.
     */
    public int label;

    public LoadTicketUserTask(TicketUserViewModel2 viewModel, long userId, Continuation<Object> continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.userId = userId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per run keeps label state separate; the obj argument is not used.
        return (Continuation) new LoadTicketUserTask(this.viewModel, this.userId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadTicketUserTask) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a suspended fetch resumes at case 1 with its result in
                // result.
                this.label = 1;
                result = this.viewModel.ticketUserRepository.fetchResourcesSince(this.userId, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed fetch is rethrown here on resume, so state is left unchanged.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached by both the direct path and the resumed path; the cast throws if the repository
        // returns something other than a TicketUser.
        TicketUser user = (TicketUser) result;
        this.viewModel.state.setValue(user != null ? new TicketUserViewModel2.UiState.Existing(user) : TicketUserViewModel2.UiState.Initial.INSTANCE);
        return Unit.INSTANCE;
    }
}
