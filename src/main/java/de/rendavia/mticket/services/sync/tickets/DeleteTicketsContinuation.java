/*
 * Keeps the state of TicketSyncWorker.deleteTickets between its suspension points, that is the
 * worker and the ticket list being processed. Unlike the manifest continuations, invokeSuspend
 * resumes through the worker's instance method rather than a static one, passing this object as
 * the continuation.
 */
package de.rendavia.mticket.services.sync.tickets;

import kotlin.coroutines.Continuation;
import app.core.ContinuationImpl;
import app.core.DebugMetadata;

import java.util.ArrayList;

/* compiled from: TicketSyncWorker.kt */
@DebugMetadata(c = "de.rendavia.mticket.services.sync.tickets.TicketSyncWorker", f = "TicketSyncWorker.kt", l = {244, 245}, m = "deleteTickets")
final class DeleteTicketsContinuation extends ContinuationImpl {
    public TicketSyncWorker savedWorker;
    public ArrayList ticketList;
    public Object result;
    public final TicketSyncWorker worker;
    public int labelBits;

    public DeleteTicketsContinuation(TicketSyncWorker ticketSyncWorker, Continuation<? super DeleteTicketsContinuation> continuation) {
        super(continuation);
        this.worker = ticketSyncWorker;
    }

    @Override // app.core.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the re-entry as a resume.
        this.labelBits |= Integer.MIN_VALUE;
        TicketSyncWorker.Companion companion = TicketSyncWorker.INSTANCE;
        return this.worker.deleteTickets(null, null, this);
    }
}
