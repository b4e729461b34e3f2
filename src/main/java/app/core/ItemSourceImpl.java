/*
 * Runs the upload worker as one unique background job that needs a network: schedule() builds a
 * one-time request for XiXoUploadWorker that waits for a connected network and enqueues it under
 * the name "xiXoUploadJob", and cancel() cancels by that same name, so the two strings must stay
 * equal.
 */
package app.core;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import de.rendavia.xixo.sdk.internal.xixo.backend.jobs.XiXoUploadWorker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The XiXo data upload job in WorkManager (XiXoUploadWorker); schedule() queues it, cancel() drops it.
 */
public final class ItemSourceImpl {
    public final WorkManager workManager;

    public ItemSourceImpl(WorkManager workManager) {
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        this.workManager = workManager;
    }

    public final void schedule() {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(XiXoUploadWorker.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag("xiXoUploadJob")
                .build();
        // KEEP leaves an existing pending or running job of that name untouched, so repeated calls
        // still queue only one upload.
        this.workManager.enqueueUniqueWork("xiXoUploadJob", ExistingWorkPolicy.KEEP, request);
    }

    public final void cancel() {
        this.workManager.cancelUniqueWork("xiXoUploadJob");
    }
}
