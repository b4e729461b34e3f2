/*
 * Coroutine scope holder whose context pairs a SupervisorJob with the Default dispatcher, so one
 * failing child coroutine does not cancel its siblings.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class Holder2 implements CoroutineScopeHolder {
    public TrackingMarker marker;
    public final CoroutineContext coroutineContext = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault());

    public Holder2(SdkSettings config) {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }
}
