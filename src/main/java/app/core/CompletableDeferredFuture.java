/*
 * ListenableFuture whose state lives in an inner SettableFuture. Construction registers a handler
 * on the given CompletableDeferred. Every Future and listener method passes straight through to
 * the inner future.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import androidx.work.impl.utils.futures.AbstractFuture;
import kotlinx.coroutines.CompletableDeferred;

public final class CompletableDeferredFuture<R> implements ListenableFuture<R> {
    public final SettableFuture<R> future;
    public Job listener;

    public CompletableDeferredFuture(CompletableDeferred completableDeferred) {
        this.future = new SettableFuture<>();
        // The handler is registered from inside the constructor with this. If the deferred is
        // already complete, it runs at once, before the constructor returns.
        completableDeferred.invokeOnCompletion(new CancellationHandler3(this));
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.future.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.future.cancel(z);
    }

    @Override
    public final R get() {
        return this.future.get();
    }

    @Override
    public final boolean isCancelled() {
        // Reads the inner future's stored value directly and counts a Cancellation marker as
        // cancelled, instead of asking the inner future.
        return this.future.value instanceof AbstractFuture.Cancellation;
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final R get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.future.get(j, timeUnit);
    }
}
