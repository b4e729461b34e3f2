package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticket metadata access. The observe methods return a g48 handle, and every other method takes an
 * io1 continuation as its last argument and returns Object.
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

    Object deleteAll(io1<? super rba> continuation);
    Object clearExpired(io1<? super rba> continuation);
    Object getAll(io1<? super List<TicketMetaEntity>> continuation);
    Object getPending(io1<? super List<TicketMetaEntity>> continuation);
    Object insert(TicketMetaEntity ticketMetaEntity, io1<? super rba> continuation);
    Object insertAll(ArrayList entities, io1 continuation);
    Object updateAll(ArrayList entities, io1 continuation);
    Object findByCode(String code, io1<? super TicketMetaEntity> continuation);
    Object findByIds(List<String> ids, io1<? super List<TicketMetaEntity>> continuation);
    Object countByCode(String code, io1<? super Long> continuation);
    /**
     * The three flags are positional and share one type, so swapping arguments still compiles.
     */
    Object updateStatus(String code, boolean firstFlag, boolean secondFlag, boolean thirdFlag, io1<? super rba> continuation);
    Object findBetween(long start, long end, io1<? super List<TicketMetaEntity>> continuation);
}
