/*
 * Holds the state of a suspended ticket-deletion call. helper and tickets keep values across
 * suspension, while result and label track resumption. invokeSuspend re-enters
 * TicketStorageHelper.Holder.updateTicketIds with this object.
 */
package app.core;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.mticket.peer.ticket.TicketStorageHelper", f = "TicketStorageHelper.kt", l = {172, 173}, m = "deleteTickets")
final class DeleteTicketsContinuation2 extends ContinuationImpl {


    public TicketStorageHelper helper;
    public List tickets;
    public Object result;
    public int label;
    public final TicketStorageHelper owner;

    public DeleteTicketsContinuation2(TicketStorageHelper owner, Continuation<? super DeleteTicketsContinuation2> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label marks a resume, so the called function reuses this object.
        label |= 0x80000000;
        return TicketStorageHelper.Holder.updateTicketIds(owner, null, this);
    }
}
