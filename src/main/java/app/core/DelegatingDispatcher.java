/*
 * Dispatcher base that hands all timeout scheduling to the main dispatcher, passing the delay,
 * block and context through unchanged.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public abstract class DelegatingDispatcher extends dj5 implements DelayedDispatcher {

    @Override
    public DisposableHandleHolder invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return MainDispatchers.dispatcher.invokeOnTimeout(timeMillis, block, context);
    }

}
