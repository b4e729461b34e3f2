/*
 * Coroutine context element stored under the LifecycleErrorCallbacks key that forwards the
 * throwable of a cancelled coroutine to the error reporter.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineErrorHandler extends CoroutineElementBase implements LifecycleErrorCallbacks {
    public final ErrorCallback handler;

    public CoroutineErrorHandler(ErrorReporter errorReporter) {
        // Using this key lets the element be found in a coroutine context by that key.
        super(LifecycleErrorCallbacks.Key.key);
        this.handler = errorReporter;
    }

    @Override
    public final void onCancelled(CoroutineContext coroutineContext, Throwable throwable) {
        this.handler.onError(throwable);
    }
}
