/*
 * A disposable handle that pairs a holder with one runnable. Disposing it calls removeCallbacks on
 * the holder's c with that runnable, so the runnable does not run if it is still waiting.
 */
package app.core;

import kotlinx.coroutines.DisposableHandle;

public final class CallbackCanceller implements DisposableHandle {

    public final ew3 handlerHolder;
    public final Runnable callback;

    public CallbackCanceller(ew3 handlerHolder, Runnable runnable) {
        this.handlerHolder = handlerHolder;
        this.callback = runnable;
    }

    @Override
    public final void c() {
        this.handlerHolder.c.removeCallbacks(this.callback);
    }
}
