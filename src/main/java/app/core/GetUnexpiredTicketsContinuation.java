/*
 * Keeps the state of a suspending TicketMetaRepositoryImpl call across a suspension. When it is
 * resumed, invokeSuspend stores the result and calls refresh(0L, this) on the owning repository,
 * which continues from the saved label.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.mticket.peer.ticket.TicketMetaRepositoryImpl", f = "TicketMetaRepositoryImpl.kt", l = 64, m = "getUnexpiredTickets")
final class GetUnexpiredTicketsContinuation extends ContinuationImpl {
    public TicketMetaRepositoryImpl repositoryRef;
    public Object result;
    public int label;
    public final TicketMetaRepositoryImpl this$0;

    public GetUnexpiredTicketsContinuation(TicketMetaRepositoryImpl ticketMetaRepositoryImpl, Continuation<? super GetUnexpiredTicketsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = ticketMetaRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the re-entered method that this continuation is
        // resuming rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refresh(0L, this);
    }
}
