/*
 * Pairs a work spec id with its progress Data; the constructor throws if either one is null.
 */
package app.core;

import androidx.work.Data;
import kotlin.jvm.internal.Intrinsics;

public final class WorkProgress {
    public final Data progress;
    public final String workSpecId;

    public WorkProgress(String workSpecId, Data progress) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
