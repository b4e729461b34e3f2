/*
 * Declares ticket metadata storage operations. The observe methods take an id, key, time, code or
 * range argument, and the others read, insert, update, count or delete TicketMetaEntity rows.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticket metadata access. The observe methods return a Flow handle, and every other method takes an
 * kotlin.coroutines.Continuation continuation as its last argument and returns Object.
 */
public interface TicketDao4 {
    Flow observeAll();
    Flow observeWindow(long startTime, int windowSize);
    Flow observeById(long id);
    Flow observeByKey(String type);
    Flow observeByTimestamp(long timestamp);
    Flow observeFrom(long ticketCode);
    Flow observeUntil(long ticketCode);
    Flow observeRange(long start, int end);

    Object deleteAll(kotlin.coroutines.Continuation<? super Unit> continuation);
    Object clearExpired(kotlin.coroutines.Continuation<? super Unit> continuation);
    Object getAll(kotlin.coroutines.Continuation<? super List<TicketMetaEntity>> continuation);
    Object getPending(kotlin.coroutines.Continuation<? super List<TicketMetaEntity>> continuation);
    Object insert(TicketMetaEntity ticketMetaEntity, kotlin.coroutines.Continuation<? super Unit> continuation);
    /**
     * insertAll and updateAll take raw ArrayList and Continuation types, so element and result
     * types are not checked at compile time.
     */
    Object insertAll(ArrayList entities, kotlin.coroutines.Continuation continuation);
    Object updateAll(ArrayList entities, kotlin.coroutines.Continuation continuation);
    Object findByCode(String code, kotlin.coroutines.Continuation<? super TicketMetaEntity> continuation);
    Object findByIds(List<String> ids, kotlin.coroutines.Continuation<? super List<TicketMetaEntity>> continuation);
    /**
     * The count is delivered boxed as a Long through the continuation.
     */
    Object countByCode(String code, kotlin.coroutines.Continuation<? super Long> continuation);
    /**
     * The three flags are positional, and only their order tells them apart at the call site.
     */
    Object updateStatus(String code, boolean firstFlag, boolean secondFlag, boolean thirdFlag, kotlin.coroutines.Continuation<? super Unit> continuation);
    Object findBetween(long start, long end, kotlin.coroutines.Continuation<? super List<TicketMetaEntity>> continuation);
}
