/*
 * Marks a JobInfo.Builder's job as important while the app is in the foreground.
 */
package app.core;

import android.app.job.JobInfo;

public final class JobInfoHelper {
    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
}
