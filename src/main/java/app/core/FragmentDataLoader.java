/*
 * A coroutine exception handler that passes every exception it handles to the callback and ignores
 * the context. It is registered under CoroutineExceptionHandler.Key, so it can be added to a
 * coroutine context as that element.
 */
package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class FragmentDataLoader extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final ErrorCallback callback;

    public FragmentDataLoader(ErrorCallback callback) {
        super(CoroutineExceptionHandler.Key);
        this.callback = callback;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        this.callback.onError(exception);
    }
}
