/*
 * Resumption state for a suspending repository call: when the awaited step completes,
 * invokeSuspend stores its result, flags the label and re-enters the repository's removeTickets
 * with this object as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.mticket.peer.ticket.TicketMetaRepositoryImpl", f = "TicketMetaRepositoryImpl.kt", l = {134}, m = "getTicketsByIds")
final class GetTicketsByIdsContinuation extends ContinuationImpl {

    public Object result;
    public final TicketMetaRepositoryImpl repository;

    public TicketMetaRepositoryImpl lastRepository;
    public int label;

    public GetTicketsByIdsContinuation(TicketMetaRepositoryImpl ticketMetaRepositoryImpl, Continuation<? super GetTicketsByIdsContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = ticketMetaRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the re-entered method that it is resuming rather than
        // starting, so it reads result and label from this object instead of creating a new
        // continuation.
        this.label |= 0x80000000;
        return this.repository.removeTickets(null, this);
    }
}
