/*
 * Saves a work item's progress data in the work database inside one transaction. It completes the
 * given future with null on success, or with the caught exception on failure. Progress is stored
 * only while the work is RUNNING; in any other state the update is dropped, yet the future still
 * succeeds.
 */
package app.core;

import java.util.Objects;
import java.util.UUID;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;

public final class ProgressUpdateRunnable implements Runnable {
    public final WorkProgressUpdater owner;
    public final UUID workId;
    public final androidx.work.Data data;
    public final SettableFuture resultFuture;

    public ProgressUpdateRunnable(WorkProgressUpdater owner, UUID workId, androidx.work.Data data, SettableFuture resultFuture) {
        this.owner = owner;
        this.workId = workId;
        this.data = data;
        this.resultFuture = resultFuture;
    }

    @Override
    public final void run() {
        SettableFuture future = this.resultFuture;
        UUID workId = this.workId;
        String workSpecId = workId.toString();
        Logger logger = Logger.get();
        int tag = WorkProgressUpdater.c;
        Objects.toString(workId);
        androidx.work.Data data = this.data;
        Objects.toString(data);
        logger.getClass();
        WorkProgressUpdater updater = this.owner;
        updater.mWorkDatabase.beginTransaction();
        try {
            WorkSpec workSpec = updater.mWorkDatabase.workSpecDao().getWorkSpec(workSpecId);
            // A missing work spec raises IllegalStateException, which the catch below delivers to
            // the future rather than to the caller.
            if (workSpec == null) {
                throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
            }
            if (workSpec.state == WorkInfo.State.RUNNING) {
                WorkProgress progress = new WorkProgress(workSpecId, data);
                updater.mWorkDatabase.workProgressDao().insert(progress);
            } else {
                Logger.get().getClass();
            }

            // The future is set before the transaction is marked successful; if set throws, the
            // transaction is not marked and the catch path runs.
            future.set(null);
            updater.mWorkDatabase.setTransactionSuccessful();
        } catch (Throwable error) {
            // If delivering the error throws again, the transaction is closed here before
            // rethrowing, because the endTransaction after the try would be skipped.
            try {
                Logger errorLogger = Logger.get();
                int errorTag = WorkProgressUpdater.c;
                errorLogger.getClass();
                future.setException(error);
            } catch (Throwable nested) {
                updater.mWorkDatabase.endTransaction();
                throw nested;
            }
        }

        // Ends the transaction on both the success path and the error path; when it was not marked
        // successful, the write is rolled back.
        updater.mWorkDatabase.endTransaction();
    }
}
