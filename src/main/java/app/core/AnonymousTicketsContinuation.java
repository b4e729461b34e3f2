/*
 * Holds the suspended state of a repository query for anonymous tickets and, on resumption, hands
 * control back to the repository's hasAnonymousTickets with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
		c = "de.rendavia.mticket.peer.ticket.TicketMetaRepositoryImpl",
		f = "TicketMetaRepositoryImpl.kt",
		l = 56,
		m = "getAnonymousTickets"
)
final class AnonymousTicketsContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public TicketMetaRepositoryImpl cachedRepository;
	public final TicketMetaRepositoryImpl repository;

	public AnonymousTicketsContinuation(TicketMetaRepositoryImpl repository, Continuation<? super AnonymousTicketsContinuation> completion) {
		super((Continuation) completion);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the sign bit of label without touching its lower bits before the repository call
		// re-reads this object; result and label are the state that call resumes from.
		this.label |= Integer.MIN_VALUE;
		return this.repository.hasAnonymousTickets(this);
	}
}
