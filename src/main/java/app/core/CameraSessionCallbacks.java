/*
 * Coroutine context element, looked up through the singleton Key.key, that exposes createRequest
 * and runSuspended, both of which take continuations.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface CameraSessionCallbacks extends CoroutineContext.Element {
    int NONE = 0;

    public static final class Key implements CoroutineContext.Key<CameraSessionCallbacks> {
        public static final Key key = new Key();
    }

    kotlin.coroutines.Continuation createRequest(ContinuationImpl continuationImpl);

    void runSuspended(kotlin.coroutines.Continuation<?> continuation);
}
