/*
 * Store of LocationModel values. observeAll streams the whole list as a Flow, and the insert and
 * delete methods are Kotlin suspend functions called with a Continuation.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface LocationRepository {
    Flow<List<LocationModel>> observeAll();

    Object insertAll(List<? extends LocationModel> list, Continuation<? super Unit> continuation);

    Object delete(LocationModel locationModel, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
