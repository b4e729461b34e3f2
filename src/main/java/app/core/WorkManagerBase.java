/*
 * Defines an abstract API for scheduling background work: enqueuing lists of requests, enqueuing
 * unique periodic or one-time work under a name with a policy for existing work, cancelling by tag
 * and querying work by tag. enqueueUniqueWorkSingle is the only concrete method; it routes a
 * single request through enqueueUniqueWorkList.
 */
package app.core;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

@SuppressLint("AddedAbstractMethod")
public abstract class WorkManagerBase {
    public abstract WorkChain enqueue(List workRequests);

    public abstract WorkOperation enqueueUniqueWork(@NonNull String uniqueWorkName, @NonNull PeriodicWorkPolicy existingWorkPolicy,
                                                    @NonNull PeriodicWorkRequest request);

    public abstract WorkOperation enqueueUniqueWorkList(@NonNull String uniqueWorkName,
                                                        @NonNull UniqueWorkPolicy existingWorkPolicy,
                                                        @NonNull List<SingleWorkRequest> workRequests);

    public final void enqueueUniqueWorkSingle(
            @NonNull String uniqueWorkName,
            @NonNull UniqueWorkPolicy existingWorkPolicy,
            @NonNull SingleWorkRequest workRequest) {
        // Collections.singletonList is immutable, so an implementation that modified the list
        // would throw; the WorkOperation returned here is discarded.
        enqueueUniqueWorkList(uniqueWorkName, existingWorkPolicy, Collections.singletonList(workRequest));
    }

    public abstract SourceMediator cancelWorkByTag(@NonNull String tag);

    public abstract ViewStateHolder2 getWorkInfos(@NonNull String tag);
}
