/*
 * Schedules and cancels a periodic WorkManager job that runs UpdateConfigurationWorker under the
 * unique name and tag updateConfiguration.
 */
package app.core;

import androidx.work.WorkManager;

import de.rendavia.xixo.sdk.internal.configuration.UpdateConfigurationWorker;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Schedules the daily configuration refresh as unique work named updateConfiguration.
 */
public final class UpdateConfigurationScheduler implements WorkScheduler2 {
    public final WorkManager workManager;

    public UpdateConfigurationScheduler(WorkManager workManagerBase) {
        // A null WorkManager is rejected at once, with the Kotlin parameter name.
        Intrinsics.checkNotNullParameter(workManagerBase, "workManager");
        this.workManager = workManagerBase;
    }

    @Override
    public final void cancel() {
        // Cancels by unique name, the same name that schedule enqueues under.
        this.workManager.cancelUniqueWork("updateConfiguration");
    }

    @Override
    public final void schedule() {
        WorkManager workManagerBase = this.workManager;
        // KEEP leaves an already enqueued job with this name untouched, so repeated calls do not
        // restart its period. The period is one day with a two-hour flex, so each run falls in the
        // last two hours of its day, and only on a connected network.
        workManagerBase.enqueueUniquePeriodicWork("updateConfiguration", ExistingPeriodicWorkPolicy.KEEP, new PeriodicWorkRequest.Builder(UpdateConfigurationWorker.class, 1L, TimeUnit.DAYS, 2L, TimeUnit.HOURS).addTag("updateConfiguration").setConstraints(new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, CollectionsKt.toSet(new LinkedHashSet()))).build());
    }
}
