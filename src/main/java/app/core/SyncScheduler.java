/*
 * Schedules or cancels a one-time SyncStateOfflineThresholdWorker run under a unique work name.
 * When the elapsed time is known and has not passed the limit, a request delayed by the remaining
 * milliseconds replaces any pending work of that name; otherwise, pending work of that name is
 * cancelled.
 */
package app.core;

import android.content.Context;

import de.rendavia.xixo.sdk.internal.common.sync.SyncStateOfflineThresholdWorker;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public class SyncScheduler {

    public final Context context;

    public SyncScheduler(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void scheduleSync(String workName, long limitMillis, Long elapsedMillis) {
        Context context = this.context;
        // For example, a limit of 60000 with 45000 elapsed schedules a run in 15000 ms, and
        // elapsed equal to the limit schedules with zero delay; a null elapsed time or one larger
        // than the limit cancels.
        if (elapsedMillis != null && elapsedMillis.longValue() <= limitMillis) {
            WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SyncStateOfflineThresholdWorker.class);
            builder.addTag(workName);
            WorkRequest.Builder delayedBuilder = (OneTimeWorkRequest.Builder) builder.setInitialDelay(limitMillis - elapsedMillis.longValue(), TimeUnit.MILLISECONDS);
            Constraints constraints = new Constraints(NetworkType.NOT_REQUIRED, false, false, false, false, -1L, -1L, CollectionsKt.toSet(new LinkedHashSet()));
            delayedBuilder.setConstraints(constraints);
            OneTimeWorkRequest request = (OneTimeWorkRequest) delayedBuilder.build();
            WorkManager.getInstance(context).enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, request);
            return;
        }
        WorkManager.getInstance(context).cancelUniqueWork(workName);
    }
}
