/*
 * Runs a Runnable as a Callable for RxJava's direct-task machinery, recording the running thread
 * while it executes and returning null.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.internal.schedulers.AbstractDirectTask;

public final class BlockingRunnableTask extends AbstractDirectTask implements Callable {
    public BlockingRunnableTask(Runnable runnable, boolean interruptible) {
        super(runnable, interruptible);
    }

    @Override
    public final Object call() {
        // On success the task state is set to FINISHED and the runner cleared before returning.
        FutureTask futureTask = AbstractDirectTask.FINISHED;
        this.runner = Thread.currentThread();
        try {
            this.runnable.run();
        } catch (Throwable error) {
            // A throwable from the runnable still marks the task FINISHED and clears the runner,
            // then goes to RxJavaPlugins.onError and is rethrown to the caller.
            try {
                lazySet(futureTask);
                this.runner = null;
                throw error;
            } catch (Throwable rethrown) {
                RxJavaPlugins.onError(rethrown);
                throw rethrown;
            }
        }
        try {
            lazySet(futureTask);
            this.runner = null;
            return null;
        } catch (Throwable error) {
            RxJavaPlugins.onError(error);
            throw error;
        }
    }
}
