/*
 * Starts a work spec through the work manager's processor with its runtime extras when run.
 */
package app.core;

import androidx.work.WorkerParameters;
import androidx.work.impl.model.WorkSpec;

public final class WorkRunnable implements Runnable {
    public WorkManager workManager;

    public WorkSpec workSpec;

    public WorkerParameters.RuntimeExtras runtimeExtras;

    @Override
    public final void run() {
        // All three fields are assigned after construction and must be set first, or run throws a
        // NullPointerException.
        workManager.processor.startWork(workSpec, runtimeExtras);
    }
}
