/*
 * Single-argument function that runs one of two suspending calls chosen by caseId, passing its
 * argument on as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class FunctionDispatcher2 implements Function1 {
    // Selects which of the two bundled lambdas invoke runs
    public final int caseId;
    public final Object first;
    public final Object second;

    public FunctionDispatcher2(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            // Case 0 expects first to be an AuthDao and second an AuthEntity; other types fail the
            // cast.
            case 0:
                final AuthDao authDao = (AuthDao) this.first;
                final AuthEntity entity = (AuthEntity) this.second;
                return SyncTask.syncWithState(authDao, entity, (Continuation) obj);
            // Every caseId other than 0 lands here, treating first as a StopAreaDao and second as
            // an Iterable of entities.
            default:
                final StopAreaDao stopAreaDao = (StopAreaDao) this.first;
                final Iterable entities = (Iterable) this.second;
                return CustomerDataStore2.Companion.saveAll(stopAreaDao, entities, (Continuation) obj);
        }
    }
}
