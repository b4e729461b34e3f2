package app.core;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticket metadata access. The observe methods return a g48 handle, and every other method takes an
 * kotlin.coroutines.Continuation continuation as its last argument and returns Object.
 */
public interface TicketDao4 {
    g48 observeAll();
    g48 observeWindow(long startTime, int windowSize);
    g48 observeById(long id);
    g48 observeByKey(String type);
    g48 observeByTimestamp(long timestamp);
    g48 observeFrom(long ticketCode);
    g48 observeUntil(long ticketCode);
    g48 observeRange(long start, int end);

    Object deleteAll(kotlin.coroutines.Continuation<? super Unit> continuation);
    Object clearExpired(kotlin.coroutines.Continuation<? super Unit> continuation);
    Object getAll(kotlin.coroutines.Continuation<? super List<TicketMetaEntity>> continuation);
    Object getPending(kotlin.coroutines.Continuation<? super List<TicketMetaEntity>> continuation);
    Object insert(TicketMetaEntity ticketMetaEntity, kotlin.coroutines.Continuation<? super Unit> continuation);
    Object insertAll(ArrayList entities, kotlin.coroutines.Continuation continuation);
    Object updateAll(ArrayList entities, kotlin.coroutines.Continuation continuation);
    Object findByCode(String code, kotlin.coroutines.Continuation<? super TicketMetaEntity> continuation);
    Object findByIds(List<String> ids, kotlin.coroutines.Continuation<? super List<TicketMetaEntity>> continuation);
    Object countByCode(String code, kotlin.coroutines.Continuation<? super Long> continuation);
    /**
     * The three flags are positional and share one type, so swapping arguments still compiles.
     */
    Object updateStatus(String code, boolean firstFlag, boolean secondFlag, boolean thirdFlag, kotlin.coroutines.Continuation<? super Unit> continuation);
    Object findBetween(long start, long end, kotlin.coroutines.Continuation<? super List<TicketMetaEntity>> continuation);
}
