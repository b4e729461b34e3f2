/*
 * Hands out job ids from a counter stored in the WorkDatabase preferences under
 * "next_job_scheduler_id". Each call reads the stored value as the current id and stores the next
 * one. It returns the current id unless that id falls outside startId to maxId, in which case the
 * counter restarts at startId.
 */
package app.core;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;
import androidx.work.impl.model.PreferenceDao;
import kotlin.jvm.internal.Intrinsics;

public final class NextJobIdTask implements Callable {
    public final MultiKindHolder owner;
    public final int startId;
    public final int maxId;

    public NextJobIdTask(MultiKindHolder owner, int maxId) {
        this.owner = owner;
        this.startId = 0;
        this.maxId = maxId;
    }

    @Override
    public final Object call() {
        int currentId;

        Intrinsics.checkNotNullParameter(this.owner, "this$0");

        WorkDatabase workDatabase = (WorkDatabase) this.owner.payload;
        Long storedId = workDatabase.t().b("next_job_scheduler_id");
        int nextId = 0;
        if (storedId != null) {
            // The stored long is narrowed to int, and a missing value counts as 0, so the first
            // call returns 0 and stores 1.
            currentId = (int) storedId.longValue();
        } else {
            currentId = 0;
        }
        // At Integer.MAX_VALUE the next id becomes 0 instead of overflowing to a negative number.
        if (currentId != Integer.MAX_VALUE) {
            nextId = currentId + 1;
        }
        PreferenceDao preferenceDao = workDatabase.t();
        Long nextIdValue = Long.valueOf((long) nextId);
        preferenceDao.insertPreference(new Preference("next_job_scheduler_id", nextIdValue));
        // startId is always 0 here. With maxId 100, a stored 101 first writes 102, then writes 1
        // and returns 0.
        int minId = this.startId;
        // outside the allowed range: hand out the lower bound and continue after it
        if (minId > currentId || currentId > this.maxId) {
            ((WorkDatabase) this.owner.payload).t().insertPreference(new Preference("next_job_scheduler_id", (long) (minId + 1)));
            currentId = minId;
        }
        return currentId;
    }
}
