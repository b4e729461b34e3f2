/*
 * Storage contract for GeoPosition records queried by key, date and type. It mixes blocking calls,
 * suspending calls and a Flow that is observed by key.
 */
package app.core;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface TransactionRepository extends DataSource4 {
    void deleteAll(ArrayList positions);

    /**
     * Methods that take a Continuation are suspending, and they return Object because they may
     * hand back a suspension marker instead of a result.
     */
    Object getByFilter(int type, String key, Instant date, Continuation<? super List<GeoPosition>> continuation);

    Flow<List<Coordinates>> observeByKey(String key);

    void save(GeoPosition position);

    Object deleteExpired(Continuation<? super Unit> continuation);

    GeoPosition findByKeyAndDate(String key, Instant date);

    Object insertAll(List<GeoPosition> elements, Continuation<? super Unit> continuation);

    Object updateAll(List<GeoPosition> destination, Continuation<? super Unit> completion);
}
