package app.core;

import de.rendavia.xixo.sdk.internal.transportation.job.UpdateAllFieldDevicesWorker;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Schedules the daily field-device refresh as unique work named updateAllFieldDevices.
 */
public final class FieldDeviceUpdateScheduler implements WorkScheduler2 {
    public final WorkManagerBase workManager;

    public FieldDeviceUpdateScheduler(WorkManagerBase workManagerBase) {
        Intrinsics.checkNotNullParameter(workManagerBase, "workManager");
        this.workManager = workManagerBase;
    }

    @Override
    public final void cancelUpdateJobs() {
        WorkManagerBase workManagerBase = this.workManager;
        workManagerBase.getWorkInfos("updateAllFieldDevices");
        workManagerBase.getWorkInfos("updateAllFieldDevicesDirect");
    }

    /**
     * Runs once per day within a two-hour flex window, and only on a connected network. KEEP
     * leaves an already enqueued job of that name untouched, so repeated calls do not reset the
     * schedule.
     */
    @Override
    public final void scheduleUpdateAllFieldDevices() {
        WorkManagerBase workManagerBase = this.workManager;
        workManagerBase.enqueueUniqueWork("updateAllFieldDevices", ExistingWorkPolicy.KEEP, (PeriodicWorkRequest) new PeriodicWorkRequest.Builder(UpdateAllFieldDevicesWorker.class, 1L, TimeUnit.DAYS, 2L, TimeUnit.HOURS).addTag("updateAllFieldDevices").setConstraints(new WorkConstraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, SetsKt.toSet(new LinkedHashSet()))).build());
    }
}
