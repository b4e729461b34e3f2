/*
 * Callback stub that forwards each Status it receives to the result sink given at construction, by
 * calling setResult.
 */
package app.core;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback extends StatusCallback.StatusCallbackStub {
    public final ResultSink<Status> resultSource;

    public StatusResultCallback(ResultSinkBase resultSinkBase) {
        this.resultSource = resultSinkBase;
    }

    @Override
    public final void onStatus(Status status) {
        this.resultSource.setResult(status);
    }
}
