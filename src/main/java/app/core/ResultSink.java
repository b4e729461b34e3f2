/*
 * Contract for a readiness check, text reports and submitting WorkManager work specs.
 */
package app.core;

import androidx.work.impl.model.WorkSpec;

public interface ResultSink {
    boolean isReady();

    void report(String message);

    void submit(WorkSpec... infos);
}
