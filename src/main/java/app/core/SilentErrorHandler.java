package app.core;

import kotlin.coroutines.CoroutineContext;

// Exception handler that ignores every error it receives.
public final class SilentErrorHandler extends CoroutineElementBase implements LifecycleErrorCallbacks {
    public SilentErrorHandler(CoroutineContext.Key key) {
        super(key);
    }

    /**
     * Empty on purpose: errors delivered here are dropped and never rethrown.
     */
    @Override
    public final void onCancelled(CoroutineContext coroutineContext, Throwable th) {
    }
}
