package app.core;

import androidx.work.WorkManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * The XiXo data upload job in WorkManager (XiXoUploadWorker); cancel() drops it.
 */
public final class ItemSourceImpl {
    public final WorkManager workManager;

    public ItemSourceImpl(WorkManager workManager) {
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        this.workManager = workManager;
    }

    public final void cancel() {
        this.workManager.cancelUniqueWork("xiXoUploadJob");
    }
}
