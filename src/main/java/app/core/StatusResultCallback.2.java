/*
 * Completes the stored task source from either status callback. A bare status code is first
 * wrapped in a Status with no message, and the boolean flag is passed through.
 */
package app.core;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback extends StatusCallbackStub {

    public final TaskSource taskSource;

    public StatusResultCallback(TaskSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onStatusCode(int i, boolean z) {
        TaskResults.complete(new Status(i, null), z, this.taskSource);
    }

    @Override
    public final void onStatus(Status status, boolean z) {
        TaskResults.complete(status, z, this.taskSource);
    }
}
