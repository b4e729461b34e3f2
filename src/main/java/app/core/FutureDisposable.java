package app.core;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Disposable whose state is the atomic reference itself: null before a future is attached, then
 * the live future, or one of two sentinel tasks marking finished or disposed. setFuture and
 * dispose race through compare-and-set, so whichever runs second still cancels the attached
 * future. Sentinels are compared by identity, not by equals.
 */
public abstract class FutureDisposable extends AtomicReference<Future<?>> implements Disposable {
    public static final FutureTask<Void> DISPOSED;
    public static final FutureTask<Void> FINISHED;
    public final boolean interruptOnCancel;
    public Thread runner;
    public final Runnable runnable;

    static {
        FunctionHelpers.EmptyRunnable emptyRunnable = FunctionHelpers.EMPTY_RUNNABLE;
        FINISHED = new FutureTask<>(emptyRunnable, null);
        DISPOSED = new FutureTask<>(emptyRunnable, null);
    }

    public FutureDisposable(Runnable runnable, boolean interruptOnCancel) {
        this.runnable = runnable;
        this.interruptOnCancel = interruptOnCancel;
    }

    public final void setFuture(Future<?> future) {
        Future future2;
        do {
            future2 = get();
            // A finished state ignores late futures; a disposed one cancels the incoming future at
            // once instead of storing it.
            if (future2 == FINISHED) {
                return;
            }
            if (future2 == DISPOSED) {
                // Cancelling from the runner's own thread never requests interruption, so the
                // running task does not interrupt itself.
                if (this.runner == Thread.currentThread()) {
                    future.cancel(false);
                    return;
                } else {
                    future.cancel(this.interruptOnCancel);
                    return;
                }
            }
        } while (!compareAndSet(future2, future));
    }

    @Override
    public final void dispose() {
        Future future;
        Future future2 = get();
        // If nothing was attached yet, the state still becomes DISPOSED and nothing is cancelled;
        // a later setFuture then cancels the future it is given.
        if (future2 == FINISHED || future2 == (future = DISPOSED) || !compareAndSet(future2, future) || future2 == null) {
            return;
        }
        if (this.runner == Thread.currentThread()) {
            future2.cancel(false);
        } else {
            future2.cancel(this.interruptOnCancel);
        }
    }

    @Override
    public final boolean isDisposed() {
        Future future = get();
        return future == FINISHED || future == DISPOSED;
    }

    @Override
    public final String toString() {
        String str;
        Future future = get();
        if (future == FINISHED) {
            str = "Finished";
        } else if (future == DISPOSED) {
            str = "Disposed";
        } else if (this.runner != null) {
            str = "Running on " + this.runner;
        } else {
            str = "Waiting";
        }
        return getClass().getSimpleName() + "[" + str + "]";
    }
}
