package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * clear and insert take a Continuation and suspend. getAll returns a flow of the stored entities.
 */
public interface LoadSource {
    Object clear(Continuation<? super Unit> continuation);

    Object insert(InvocationEventEntity entity, Continuation<? super Unit> continuation);

    LambdaFlow getAll();
}
