/*
 * Continuation for a suspending call on the repository; it keeps the state machine's label and the
 * last result. When resumed, invokeSuspend stores the result, flags the label and re-enters
 * exportTickets with itself as the continuation, so the call continues from its saved label
 * instead of starting over.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.rendavia.mticket.peer.ticket.TicketMetaRepositoryImpl", f = "TicketMetaRepositoryImpl.kt", l = 32, m = "getAll")
final class GetAllContinuation extends ContinuationImpl {
    public TicketMetaRepositoryImpl receiver;
    public Object result;
    public int label;
    public final TicketMetaRepositoryImpl repository;

    public GetAllContinuation(TicketMetaRepositoryImpl repository, Continuation<? super GetAllContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.exportTickets(this);
    }
}
