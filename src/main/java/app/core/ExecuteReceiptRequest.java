/*
 * Runs a receipt request for one ticket as a resumable coroutine body. It raises the view model's
 * busy flag and sends a request naming the ticket's purchase id and customer code plus the e-mail.
 * When the response arrives, it clears the flag and publishes the result as a one-shot event in
 * the preview state. create copies the captured view model, ticket and e-mail into a fresh
 * instance, and invoke runs that instance from the start.
 */
package app.core;

import java.util.Collections;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

final class ExecuteReceiptRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReceiptViewModel viewModel;
    public final Ticket3 ticket;
    public final String email;
    /**
     * Resume point: 0 before the fetch, 1 once the fetch has been started; any other value throws.
     */
    public int label;

    public ExecuteReceiptRequest(ReceiptViewModel viewModel, Ticket3 ticket, String email, Continuation<Object> continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.ticket = ticket;
        this.email = email;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExecuteReceiptRequest(this.viewModel, this.ticket, this.email, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExecuteReceiptRequest) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.viewModel.mutableFlag.setValue(Boolean.TRUE);
                // The body carries a one-element ticket list, so a receipt is asked for this
                // ticket alone.
                ReceiptRequestDto body = new ReceiptRequestDto(Collections.singletonList(new ReceiptTicketDto(this.ticket.getPurchaseId(), this.ticket.getCustomerCode())), null, this.email, 2);
                // The label is set before fetch so that, if fetch suspends and this object is
                // resumed later, execution continues in case 1 with the response as result.
                this.label = 1;
                result = this.viewModel.receiptRequestHandler.fetch(body, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed fetch rethrows here on resume, so the flag stays TRUE and no preview
                // event is posted.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.viewModel.mutableFlag.setValue(Boolean.FALSE);
        // The result is cast to EndpointResult.ResponseResult; any other type throws
        // ClassCastException before the event is set.
        this.viewModel.mutablePreviewState.setValue(new ConsumableEvent(((EndpointResult.ResponseResult) result).getResult()));
        return Unit.INSTANCE;
    }
}
