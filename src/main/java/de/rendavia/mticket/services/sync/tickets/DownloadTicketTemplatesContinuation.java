/*
 * Keeps the state of TicketDownloadWorker.downloadTicketTemplates between suspensions, namely the
 * worker and the list of ticket ids being worked through. invokeSuspend saves the resume value and
 * re-enters the static method with this object as its continuation.
 */
package de.rendavia.mticket.services.sync.tickets;

import kotlin.coroutines.Continuation;
import app.core.ContinuationImpl;
import app.core.DebugMetadata;

import java.util.List;

/* compiled from: TicketDownloadWorker.kt */
@DebugMetadata(c = "de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker", f = "TicketDownloadWorker.kt", l = {166, 178}, m = "downloadTicketTemplates")
final class DownloadTicketTemplatesContinuation extends ContinuationImpl {
    public TicketDownloadWorker savedWorker;
    public List ticketIds;
    public Object result;
    public final TicketDownloadWorker worker;
    public int labelBits;

    public DownloadTicketTemplatesContinuation(TicketDownloadWorker ticketDownloadWorker, Continuation<? super DownloadTicketTemplatesContinuation> continuation) {
        super(continuation);
        this.worker = ticketDownloadWorker;
    }

    @Override // app.core.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this call as a resume.
        this.labelBits |= Integer.MIN_VALUE;
        return TicketDownloadWorker.downloadTicketTemplates(this.worker, null, this);
    }
}
