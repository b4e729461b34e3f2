/*
 * Bridges a callback-style service into a coroutine. await wraps the caller's intercepted
 * continuation in a SafeContinuation, installs a CheckInsCallback built on it as the service's
 * adapter, and returns whatever getOrThrow yields.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineAwait {
    public static final Object await(ServiceFacade service, ContinuationImpl continuation) {
        SafeContinuation safeContinuation = new SafeContinuation(CoroutineIntrinsics.intercepted(continuation));
        service.setAdapter(new CheckInsCallback(safeContinuation));
        Object result = safeContinuation.getOrThrow();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
