/*
 * Holds the suspended state of TicketRepositoryImpl.deleteAztecContent so that call can be
 * resumed: the iterator and repository are locals kept across a suspension, and n re-enters the
 * method with this object.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "de.rendavia.mticket.peer.ticket.TicketRepositoryImpl", f = "TicketRepositoryImpl.kt", l = { 32 }, m = "deleteAztecContent")
final class DeleteAztecContentContinuation extends ContinuationImpl
{
    public Object result;
    // Current step of the resumed method; n sets its top bit on resume.
    public int label;
    public Iterator iterator;
    public TicketRepositoryImpl repository;
    public final TicketRepositoryImpl outerRepository;
    
    public DeleteAztecContentContinuation(final TicketRepositoryImpl outerRepository, final kotlin.coroutines.Continuation<? super DeleteAztecContentContinuation> continuation) {
        super((kotlin.coroutines.Continuation)continuation);
        this.outerRepository = outerRepository;
    }
    
    @Override
    public final Object n(final Object result) {
        this.result = result;
        // Sets the sign bit before re-entering deleteAztecContent, so the label passed back
        // carries a resume flag alongside the step number.
        this.label |= Integer.MIN_VALUE;
        return this.outerRepository.deleteAztecContent(null, this);
    }
}
