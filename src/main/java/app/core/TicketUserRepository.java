/*
 * Store of TicketUser records in suspend form, seen from Java: each call takes a Continuation, and
 * getAll streams the full list as a Flow.
 */
package app.core;

import java.util.HashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface TicketUserRepository {

    Object deleteResource(TicketUser ticketUser, Continuation<? super Unit> continuation);

    Object fetchResources(HashMap<String, String> hashMap, Continuation<? super TicketUser> continuation);

    Object fetchResourcesSince(long since, Continuation<? super TicketUser> continuation);

    Flow<List<TicketUser>> getAll();

    Object saveResource(TicketUser ticketUser, Continuation<? super Unit> continuation);
}
