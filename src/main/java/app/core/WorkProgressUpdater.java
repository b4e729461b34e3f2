/*
 * Holds a WorkDatabase and a ProgressTracker given at construction. Its static setup fixes
 * DEFAULT_VALUE at 0 and calls Logger.tagWithPrefix with the class name.
 */
package app.core;

import androidx.work.impl.WorkDatabase;
import androidx.work.Logger;

public final class WorkProgressUpdater implements EmptyMarker3 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Logger.tagWithPrefix("WorkProgressUpdater");
    }

    public final WorkDatabase workDatabase;
    public final ProgressTracker progressTracker;

    public WorkProgressUpdater(WorkDatabase workDatabase, ProgressTracker progressTracker) {
        this.workDatabase = workDatabase;
        this.progressTracker = progressTracker;
    }

}
