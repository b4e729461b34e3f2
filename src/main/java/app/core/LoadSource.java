package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * clear and insert take a Continuation and suspend. getAll returns a flow of the stored entities.
 */
public interface LoadSource {
    Object clear(Continuation<? super Unit> continuation);

    Object insert(InvocationEventEntity entity, Continuation<? super Unit> continuation);

    Flow<List<InvocationEventEntity>> getAll();
}
