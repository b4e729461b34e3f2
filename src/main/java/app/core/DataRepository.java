/*
 * Declares the customer-data repository: a Flow of Resource-wrapped CustomerData state, plus load,
 * save and sync operations that each take a Kotlin Continuation.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface DataRepository {
    Flow<Resource<CustomerData>> observeState();

    Object load(Continuation<? super CustomerData> continuation);

    Object save(CustomerData data, Continuation continuation);

    Object sync(CustomerAddress customerAddress, Continuation<? super Unit> continuation) throws Throwable;
}
