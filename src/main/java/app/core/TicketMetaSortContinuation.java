/*
 * Saves the state of a suspending call on TicketMetaRepositoryImpl between suspensions. When
 * resumed, invokeSuspend stores the delivered result and re-enters readCache with this same
 * object, which continues from label and the saved fields.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.mticket.peer.ticket.TicketMetaRepositoryImpl", f = "TicketMetaRepositoryImpl.kt", l = {36}, m = "getAllSortedByPurchaseTime")
final class TicketMetaSortContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TicketMetaRepositoryImpl repository;
    public TicketMetaRepositoryImpl owner;

    public TicketMetaSortContinuation(TicketMetaRepositoryImpl repositoryImpl, Continuation<? super TicketMetaSortContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the continuation as resumed, per the usual Kotlin
        // state-machine convention, so readCache continues the saved call instead of starting a
        // new one.
        this.label |= Integer.MIN_VALUE;
        return this.repository.readCache(this);
    }
}
