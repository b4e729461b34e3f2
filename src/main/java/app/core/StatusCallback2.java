/*
 * Status callback that forwards each received Status to DimensionUtils.completeWithStatus,
 * together with the stored Boolean value and TaskCompletionSource.
 */
package app.core;

import com.google.android.gms.common.api.Status;

public final class StatusCallback2 extends StatusCallback.StatusCallbackStub {
    public final Object value;
    public final TaskCompletionSource completionSource;
    public StatusCallback2(Boolean value, TaskCompletionSource completionSource) {
        this.value = value;
        this.completionSource = completionSource;
    }

    @Override
    public final void onStatus(Status status) {
        DimensionUtils.completeWithStatus(status, this.value, this.completionSource);
    }
}
