/*
 * Coroutine dispatcher that runs every block at once on the calling thread. isDispatchNeeded
 * always returns false, so coroutines go on without being handed to another thread.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class ImmediateDispatcher extends kotlinx.coroutines.CoroutineDispatcher {
    public static final ImmediateDispatcher INSTANCE = new ImmediateDispatcher();

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        Intrinsics.checkNotNullParameter(runnable, "block");
        // The block runs inline, so dispatch returns only after it has finished.
        runnable.run();
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        return false;
    }
}
