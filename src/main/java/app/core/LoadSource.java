package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * refresh and update take a Continuation and suspend. getAll returns a flow of the stored entities.
 */
public interface LoadSource {
    Object refresh(Continuation<? super Unit> continuation);

    Object update(InvocationEventEntity entity, Continuation<? super Unit> continuation);

    Flow<List<InvocationEventEntity>> getAll();
}
