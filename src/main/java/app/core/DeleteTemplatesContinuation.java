/*
 * Holds the suspension state for the deleteTemplates operation: the state-machine label, the saved
 * helper and template list, and the last resumed result. On resume it re-enters
 * outerHelper.markTicketsStored, passing itself.
 */
package app.core;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.mticket.peer.ticket.TicketStorageHelper", f = "TicketStorageHelper.kt", l = {143, 149}, m = "deleteTemplates")
final class DeleteTemplatesContinuation extends ContinuationImpl {
    public int label;
    public final TicketStorageHelper outerHelper;
    public TicketStorageHelper helper;
    public List templates;
    public Object result;

    public DeleteTemplatesContinuation(TicketStorageHelper ticketStorageHelper, Continuation<? super DeleteTemplatesContinuation> continuation) {
        super((Continuation) continuation);
        this.outerHelper = ticketStorageHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume, so the re-entered method continues
        // from its saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return outerHelper.markTicketsStored(null, this);
    }
}
