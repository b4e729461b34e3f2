/*
 * Reports the outcome of a completed Task to the scheduler's handler as a PendingReport.
 * onComplete stops early when the scheduler is disabled, when a shared TelemetryConfig exists but
 * is disabled, when no RemoteClient connection is registered under the key, or when the client
 * policy filters the call out. Otherwise it takes batch, limit and version settings from the
 * config, narrows them with the policy chosen by findDeliveryPolicy, converts the task result into
 * status and error codes, adds timing when enabled, and posts everything as message 18.
 */
package app.core;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements CompletionListener {
    public final CallScheduler scheduler;
    public final int sessionId;
    public final ClientKey key;
    public final long timeoutMillis;
    public final long startElapsedMillis;

    public TaskCompleteListener(CallScheduler scheduler, int sessionId, ClientKey key, long timeoutMillis, long startElapsedMillis) {
        this.scheduler = scheduler;
        this.sessionId = sessionId;
        this.key = key;
        this.timeoutMillis = timeoutMillis;
        this.startElapsedMillis = startElapsedMillis;
    }

    /**
     * Returns the client's policy only when it is enabled, methodCode passes its filter and the
     * connection has made fewer than maxCalls calls, else null. A non-null includedCodes wins and
     * excludedCodes is then ignored: includedCodes {3, 7} with methodCode 5 gives null, and with
     * includedCodes null and excludedCodes {5}, methodCode 5 also gives null.
     */
    public static ParcelImage findDeliveryPolicy(ClientConnection connection, RemoteClient client, int methodCode) {
        AnimatedImageCompletionCause productResult = client.connectionInfo;
        ParcelImage animatedImageListener = productResult == null ? null : productResult.telemetry;
        if (animatedImageListener != null && animatedImageListener.enabled) {
            int[] includedCodes = animatedImageListener.includedCodes;
            if (includedCodes != null) {
                boolean found = false;
                for (int code : includedCodes) {
                    if (code == methodCode) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return null;
                }
            } else {
                int[] excludedCodes = animatedImageListener.excludedCodes;
                if (excludedCodes != null) {
                    for (int code : excludedCodes) {
                        if (code == methodCode) {
                            return null;
                        }
                    }
                }
            }
            // With maxCalls 10, a connection at callCount 9 still gets the policy and one at 10
            // does not.
            if (connection.callCount < animatedImageListener.maxCalls) {
                return animatedImageListener;
            }
        }
        return null;
    }

    @Override
    public final void onComplete(Task task) {
        if (!this.scheduler.isEnabled()) {
            return;
        }
        TelemetryConfig config = SharedConfig.getInstance().config;
        if (config != null && !config.enabled) {
            return;
        }
        ClientConnection connection = (ClientConnection) this.scheduler.connections.get(this.key);
        if (connection != null) {
            ValueType.Lifecycle data = connection.client;
            if (data instanceof RemoteClient) {
                RemoteClient client = (RemoteClient) data;
                boolean timingEnabled = this.timeoutMillis > 0L;
                int clientId = client.clientId;
                int version;
                int batchPeriod;
                int maxCalls;
                if (config != null) {
                    timingEnabled &= config.timingEnabled;
                    batchPeriod = config.batchPeriod;
                    maxCalls = config.maxCalls;
                    version = config.version;
                    // The per-client policy applies only when the client has connection info and
                    // is not pending; the session id is used as the code to filter on, and a null
                    // policy drops the report.
                    if (client.connectionInfo != null && !client.isPending()) {
                        ParcelImage policy = findDeliveryPolicy(connection, client, this.sessionId);
                        if (policy == null) {
                            return;
                        }
                        // The policy flag replaces the config flag rather than narrowing it, but a
                        // positive timeoutMillis is still required.
                        timingEnabled = policy.timingEnabled && this.timeoutMillis > 0L;
                        maxCalls = policy.maxCalls;
                    }
                } else {
                    // Defaults used when no shared config is loaded; timing then depends only on
                    // timeoutMillis being positive.
                    version = 0;
                    maxCalls = 100;
                    batchPeriod = 5000;
                }
                int statusCode;
                int errorCode;
                // Success maps to 0 and 0, cancellation to 100 and -1, a StatusException to the
                // status's own codes, and any other failure to 101 and -1.
                if (task.isSuccessful()) {
                    statusCode = 0;
                    errorCode = 0;
                } else if (((TaskState) task).canceled) {
                    statusCode = 100;
                    errorCode = -1;
                } else {
                    Exception exception = task.getException();
                    if (exception instanceof StatusException) {
                        Status status = ((StatusException) exception).status;
                        statusCode = status.b;
                        IntentInfo intentInfo = status.e;
                        // A missing IntentInfo still gives -1 as the error code.
                        errorCode = intentInfo == null ? -1 : intentInfo.errorCode;
                    } else {
                        statusCode = 101;
                        errorCode = -1;
                    }
                }
                long startMillis;
                long currentTimeMillis;
                int elapsedMillis;
                // With timing on, timeoutMillis fills the start slot, wall-clock time the next,
                // and the duration is realtime since startElapsedMillis: a start of 1000 and a
                // realtime of 1350 give 350; the int cast keeps only the low 32 bits. Without
                // timing both times are 0 and the duration is -1.
                if (timingEnabled) {
                    startMillis = this.timeoutMillis;
                    currentTimeMillis = System.currentTimeMillis();
                    elapsedMillis = (int) (SystemClock.elapsedRealtime() - this.startElapsedMillis);
                } else {
                    currentTimeMillis = 0L;
                    startMillis = 0L;
                    elapsedMillis = -1;
                }
                ScheduleParcel scheduleParcel = new ScheduleParcel(this.sessionId, statusCode, errorCode, startMillis, currentTimeMillis, null, null, clientId, elapsedMillis);
                // The report is handed to the scheduler's handler as a message instead of being
                // processed on the thread that completed the task.
                Handler handler = this.scheduler.handler;
                handler.sendMessage(handler.obtainMessage(18, new PendingReport(scheduleParcel, version, batchPeriod, maxCalls)));
            }
        }
    }
}
