/*
 * Store of AuthTokens whose Object-returning methods take a Continuation, so Kotlin callers see
 * them as suspend functions. getTicketFlow streams Resource-wrapped tokens, and getToken returns a
 * string directly.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

public interface TicketStore2 {

    Flow<Resource<AuthTokens>> getTicketFlow();

    Object saveTicket(AuthTokens ticket, Continuation<? super AuthTokens> continuation);

    Object removeTickets(Function1<? super AuthTokens, Boolean> function1, Continuation<? super AuthTokens> continuation);

    String getToken();

    Object updateLabel(String str, Continuation<? super Unit> continuation);

    Object clearTickets(Continuation<? super Unit> continuation);

    Object addTicket(AuthTokens ticket, Continuation<? super Unit> continuation);

    Object getActiveTicket(Continuation<? super AuthTokens> continuation);
}
