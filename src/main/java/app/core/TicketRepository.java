package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method takes a Continuation and returns Object, in the suspend-function style.
 */
public interface TicketRepository {
    Object clearTickets(Continuation<? super Unit> continuation);

    Object fetchTickets(String str, String str2, int i, LogUploader logUploader, boolean z, Continuation<? super TicketsResult> continuation);

    ContributorType getType();
}
