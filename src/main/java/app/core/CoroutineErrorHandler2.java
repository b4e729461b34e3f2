/*
 * Coroutine context element registered under the LifecycleErrorCallbacks key; its cancellation
 * callback only reads the scope's class and ignores the context and the exception.
 */
package app.core;

public final class CoroutineErrorHandler2 extends CoroutineElementBase implements LifecycleErrorCallbacks {
    public final kotlinx.coroutines.CoroutineScope scope;

    public CoroutineErrorHandler2(kotlinx.coroutines.CoroutineScope scope) {
        super(LifecycleErrorCallbacks.Key.key);
        this.scope = scope;
    }

    @Override
    public final void onCancelled(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        this.scope.getClass();
    }

}
