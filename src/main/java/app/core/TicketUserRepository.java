package app.core;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TicketUserRepository {

    Object deleteResource(TicketUser ticketUser, Continuation<? super Unit> continuation);

    Object fetchResources(HashMap<String, String> hashMap, Continuation<? super TicketUser> continuation);

    Object fetchResourcesSince(long since, Continuation<? super TicketUser> continuation);

    ResourceList getAll();

    Object saveResource(TicketUser ticketUser, Continuation<? super Unit> continuation);
}
