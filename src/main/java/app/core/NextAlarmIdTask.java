/*
 * Callable that hands out alarm ids from the WorkDatabase preference store: it returns the stored
 * id and writes back the next one.
 */
package app.core;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public final class NextAlarmIdTask implements Callable {

    public final MultiKindHolder holder;

    public NextAlarmIdTask(MultiKindHolder multiKindHolder) {
        this.holder = multiKindHolder;
    }

    @Override
    public final Object call() {
        MultiKindHolder multiKindHolder = this.holder;
        Intrinsics.checkNotNullParameter(multiKindHolder, "this$0");
        // The holder's payload must be a WorkDatabase; any other type fails this cast with
        // ClassCastException.
        WorkDatabase this_runInTransaction = (WorkDatabase) multiKindHolder.payload;
        Long storedId = this_runInTransaction.preferenceDao().getLongValue("next_alarm_manager_id");
        // A missing value counts as 0, and the stored long is narrowed to int.
        int currentId = storedId != null ? (int) storedId.longValue() : 0;
        // Wraps around: a stored 41 returns 41 and stores 42, while Integer.MAX_VALUE returns
        // MAX_VALUE and stores 0.
        int nextId = currentId == Integer.MAX_VALUE ? 0 : currentId + 1;
        this_runInTransaction.preferenceDao().insertPreference(new Preference("next_alarm_manager_id", (long) nextId));
        return Integer.valueOf(currentId);
    }
}
