/*
 * Schedules and cancels, through WorkManager unique work, the periodic job that runs
 * UpdateAllFieldDevicesWorker. schedule() enqueues it under the name "updateAllFieldDevices".
 * cancel() stops that name and also "updateAllFieldDevicesDirect", so work enqueued under either
 * name ends.
 */
package app.core;

import androidx.work.WorkManager;

import de.rendavia.xixo.sdk.internal.transportation.job.UpdateAllFieldDevicesWorker;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FieldDeviceUpdateScheduler implements WorkScheduler2 {
    public final WorkManager workManager;

    public FieldDeviceUpdateScheduler(WorkManager workManagerBase) {
        Intrinsics.checkNotNullParameter(workManagerBase, "workManager");
        this.workManager = workManagerBase;
    }

    @Override
    public final void cancel() {
        WorkManager workManagerBase = this.workManager;
        workManagerBase.cancelUniqueWork("updateAllFieldDevices");
        workManagerBase.cancelUniqueWork("updateAllFieldDevicesDirect");
    }

    @Override
    public final void schedule() {
        WorkManager workManagerBase = this.workManager;
        // KEEP leaves an already enqueued request untouched, so calling schedule again does not
        // restart the period. The request repeats every 1 day with a 2-hour flex window and runs
        // only while the network is connected. The other boolean constraints are off and the
        // trigger set is empty.
        workManagerBase.enqueueUniquePeriodicWork("updateAllFieldDevices", ExistingPeriodicWorkPolicy.KEEP, new PeriodicWorkRequest.Builder(UpdateAllFieldDevicesWorker.class, 1L, TimeUnit.DAYS, 2L, TimeUnit.HOURS).addTag("updateAllFieldDevices").setConstraints(new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, CollectionsKt.toSet(new LinkedHashSet()))).build());
    }
}
