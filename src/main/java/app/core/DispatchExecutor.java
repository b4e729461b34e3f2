/*
 * Adapts a coroutine dispatcher to the java Executor interface, so executor-based code can run
 * work on it.
 */
package app.core;

import java.util.concurrent.Executor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchExecutor implements Executor {
    public final CoroutineDispatcher dispatcher;

    public DispatchExecutor(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute(Runnable runnable) {
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        // With an empty context the dispatcher decides whether to post the runnable. If it says
        // no, the runnable runs inline on the caller's thread.
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public final String toString() {
        return dispatcher.toString();
    }
}
