/*
 * Handler with a coroutine context, disposable registration, result processing and matching.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface Handler2<R> {

    CoroutineContext getRequest();
    void handle(DisposableHandleHolder disposable);
    void process(Object result);
    boolean matches(Object other, Object result);
}
