/*
 * Coroutine body that deletes one ticket user through the view model's ticket-user repository. It
 * completes with Unit whatever deleteResource returns. invoke builds a fresh copy through create
 * and runs invokeSuspend. Label 0 starts the delete, and label 1 is the state a resume enters
 * after the repository suspended.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DeleteTicketUserTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TicketUserViewModel2 viewModel;
    public final TicketUser ticketUser;
    /**
     * 0 until deleteResource is called, 1 afterwards.
     */
    public int label;

    public DeleteTicketUserTask(TicketUserViewModel2 viewModel, TicketUser ticketUser, Continuation<Object> continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.ticketUser = ticketUser;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new DeleteTicketUserTask(this.viewModel, this.ticketUser, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteTicketUserTask) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // The repository's result is kept only to test for suspension. A result that is
                // not the suspended marker is discarded, and the method returns Unit.
                result = this.viewModel.ticketUserRepository.deleteResource(this.ticketUser, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, a failed delete is rethrown instead of being swallowed.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Reached only when the state machine runs with a label other than 0 or 1.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
