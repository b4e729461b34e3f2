/*
 * Suspending ticket operations: confirming a payment from three strings and deleting a ticket
 * given one string, each completing through its continuation.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TicketService {
    Object confirmPayment(String str, String str2, String str3, Continuation<? super Unit> continuation);

    Object deleteTicket(String str, Continuation continuation);
}
