/*
 * Defines data access for beacon event rows. It offers a suspending insert of a list and a per-day
 * query keyed by user id and device address, plus a blocking single insert and a cache clearing
 * call.
 */
package app.core;

import kotlin.coroutines.Continuation;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public interface ItineraryDao extends DataSource4 {
    Object insertAll(List<BeaconEventEntity> list, Continuation<? super Unit> $completion);

    void insert(BeaconEventEntity entity);

    Object queryByDay(int userId, String deviceAddress, Instant day, Continuation<? super List<BeaconEventEntity>> $completion);

    void clearCache(ArrayList items);
}
