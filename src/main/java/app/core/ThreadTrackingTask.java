/*
 * A Runnable wrapper that stores the executing thread in the inherited runner field while the task
 * runs and clears it afterwards. If the task throws, it disposes itself, clears runner, reports
 * the error to RxJavaPlugins.onError and rethrows it.
 */
package app.core;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ThreadTrackingTask extends FutureDisposable implements Runnable {

    @Override
    public final void run() {
        runner = Thread.currentThread();
        try {
            this.runnable.run();
            runner = null;
        } catch (Throwable e) {
            dispose();
            runner = null;
            RxJavaPlugins.onError(e);
            throw e;
        }
    }

    public ThreadTrackingTask(Runnable runnable, boolean interruptOnCancel) {
        super(runnable, interruptOnCancel);
    }
}
