/*
 * Schedules or cancels a daily background refresh of all stop areas through WorkManager, depending
 * on the updateStopAreasPeriodically config flag. schedule enqueues a unique periodic request
 * named updateAllStopAreasJob that needs a connected network. When the flag is off, schedule calls
 * cancel, which cancels both that name and updateAllStopAreasJobDirect.
 */
package app.core;

import androidx.work.WorkManager;

import de.rendavia.xixo.sdk.internal.transportation.job.UpdateAllStopAreasWorker;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class UpdateStopAreasScheduler implements WorkScheduler2 {
    public final WorkManager workManager;
    public final AppConfig configurationProvider;

    public UpdateStopAreasScheduler(WorkManager workManager, AppConfig configurationProvider) {
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        this.workManager = workManager;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final void schedule() {
        if (this.configurationProvider.get(AppConfig3.updateStopAreasPeriodically).booleanValue()) {
            Set e1 = CollectionsKt.toSet(new LinkedHashSet());
            // The only active constraint is a connected network; the four boolean flags are false,
            // and the -1 delays with an empty trigger set leave content-URI triggering unused.
            Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, e1);
            final Class<UpdateAllStopAreasWorker> worker = UpdateAllStopAreasWorker.class;
            // The work repeats once a day with a two-hour flex window, so each run may happen in
            // the last two hours of its period.
            PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(worker, 1L, TimeUnit.DAYS, 2L, TimeUnit.HOURS);
            builder.addTag("updateAllStopAreasJob");
            builder.setConstraints(constraints);
            PeriodicWorkRequest request = builder.build();

            // With KEEP, an existing job of that name is left in place and this request is
            // dropped, so calling schedule again does not restart the period.
            this.workManager.enqueueUniquePeriodicWork(
                "updateAllStopAreasJob",
                ExistingPeriodicWorkPolicy.KEEP,
                request
            );
        } else {
            cancel();
        }
    }

    @Override
    public final void cancel() {
        WorkManager workManagerBase = this.workManager;
        workManagerBase.cancelUniqueWork("updateAllStopAreasJob");
        // Also cancels a second unique name that this class never enqueues itself.
        workManagerBase.cancelUniqueWork("updateAllStopAreasJobDirect");
    }
}
