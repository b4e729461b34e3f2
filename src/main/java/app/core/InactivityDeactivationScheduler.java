package app.core;

import de.rendavia.xixo.sdk.internal.travel.inactivity.InactivityDeactivationWorker;

import java.util.concurrent.TimeUnit;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Schedules the deactivation after a period without check-in: InactivityDeactivationWorker runs
 * once the configured inactivity delay has passed. A delay of zero or less (the default -1) turns
 * it off.
 */
public final class InactivityDeactivationScheduler {
    public final WorkManager workManager;
    public final AppConfig configurationProvider;

    public InactivityDeactivationScheduler(WorkManager workManager, AppConfig configurationProvider) {
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        this.workManager = workManager;
        this.configurationProvider = configurationProvider;
    }

    /**
     * Starts the countdown again from now; a pending countdown is replaced.
     */
    public final void schedule() {
        long delayMillis = this.configurationProvider.get(BeOutConfig2.inactivityDeactivationDelay).longValue();
        if (delayMillis <= 0) {
            cancel();
            return;
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(InactivityDeactivationWorker.class)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .addTag("inactivityDeactivationJob")
                .build();
        this.workManager.enqueueUniqueWork("inactivityDeactivationJob", ExistingWorkPolicy.REPLACE, request);
    }

    public final void cancel() {
        this.workManager.cancelUniqueWork("inactivityDeactivationJob");
    }
}
