/*
 * Room data access interface for the location table: a Flow of all rows, plus suspend insert,
 * delete-by-id and delete-all operations, each taking a Continuation.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface LocationDao {
    Flow<List<LocationEntity>> getAll();

    Object insertAll(List<LocationEntity> list, Continuation<? super Unit> continuation);

    Object deleteById(String id, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
