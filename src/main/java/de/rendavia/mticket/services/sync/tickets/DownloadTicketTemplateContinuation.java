/*
 * Keeps the state of TicketDownloadWorker.downloadTicketTemplate between suspensions: the worker,
 * the ticket identifier requested and the template data map being filled. When the coroutine
 * resumes, invokeSuspend stores the value, flags labelBits and calls the static method again with
 * this object.
 */
package de.rendavia.mticket.services.sync.tickets;

import kotlin.coroutines.Continuation;
import app.core.ContinuationImpl;
import app.core.DebugMetadata;
import app.core.TicketIdentifier;

import java.util.LinkedHashMap;

/* compiled from: TicketDownloadWorker.kt */
@DebugMetadata(c = "de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker", f = "TicketDownloadWorker.kt", l = {183, 188, 204, 217, 221}, m = "downloadTicketTemplate")
final class DownloadTicketTemplateContinuation extends ContinuationImpl {
    public TicketDownloadWorker savedWorker;
    public TicketIdentifier request;
    public LinkedHashMap templateData;
    public Object result;
    public final TicketDownloadWorker worker;
    public int labelBits;

    public DownloadTicketTemplateContinuation(TicketDownloadWorker ticketDownloadWorker, Continuation<? super DownloadTicketTemplateContinuation> continuation) {
        super(continuation);
        this.worker = ticketDownloadWorker;
    }

    @Override // app.core.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets the re-entered method tell a resume apart from a new call.
        this.labelBits |= Integer.MIN_VALUE;
        return TicketDownloadWorker.downloadTicketTemplate(this.worker, null, this);
    }
}
