/*
 * Coroutine context element, found through Key.key, that receives a context and a Throwable
 * through onCancelled.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface LifecycleErrorCallbacks extends CoroutineContext.Element {

    public static final class Key implements CoroutineContext.Key<LifecycleErrorCallbacks> {
        public static final Key key = new Key();
    }

    void onCancelled(CoroutineContext context, Throwable th);
}
