/*
 * Declares ticket storage operations, most of them Kotlin suspend functions. Java sees these as
 * taking a trailing Continuation and returning Object, either the result or a suspension marker.
 * findTicket, getDao, getQuery, observe, getStorage and clear do not suspend, and the query-style
 * ones return flows or flow wrappers.
 */
package app.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface TicketStore {
    Object deleteTickets(List<? extends Ticket3> list, Continuation<? super Integer> continuation);

    Serializable exportTickets(Continuation continuation);

    TicketMetaMappingFlow findTicket(String str);

    Object getExpiry(String str, Continuation<? super Long> continuation);

    Object hasTicket(Continuation<? super Boolean> continuation);

    Object insertTicket(Ticket3 ticket, Continuation<? super Unit> continuation);

    Object isExpired(Ticket3 ticket, Continuation<? super Boolean> continuation);

    Serializable loadCredits(Continuation continuation);

    Object loadTickets(Continuation<? super Unit> continuation);

    void clear();

    TicketMetaFlow getDao();

    Flow getStorage();

    Object saveTickets(ArrayList arrayList, Continuation continuation);

    Serializable readCache(Continuation continuation);

    Serializable removeTickets(List list, Continuation continuation);

    /**
     * The three booleans are positional and unnamed, so callers must keep their order.
     */
    Object updateTicket(String str, boolean z, boolean z2, boolean z3, Continuation<? super Unit> continuation);

    Serializable refresh(long j, Continuation continuation);

    Serializable loadPasses(Continuation continuation);

    TicketMetaFlow getQuery(boolean z);

    Flow observe(boolean z);

    Object fetchTicketDetails(String str, Continuation<? super Ticket3> continuation);
}
