package app.core;

import java.util.TimerTask;

/**
 * Timer task that can reset a station monitor request's desired time to a new StopTime, then
 * resets and sends the request. Afterwards it calls the onRequestExecuted hook unless the task was
 * cancelled in the meantime.
 */
public class RequestTimerTask extends TimerTask {
    private final boolean mUpdateDateTime;
    private StationMonitorRequest mRequest;
    private boolean mCancelled = false;

    public RequestTimerTask(StationMonitorRequest request, boolean updateDateTime) {
        mRequest = request;
        mUpdateDateTime = updateDateTime;
    }

    public void onRequestExecuted(StationMonitorRequest request) {
    }

    @Override
    public final boolean cancel() {
        boolean result = super.cancel();
        // The flag is set whatever super.cancel returns, so a run already in progress skips its
        // hook.
        mCancelled = true;
        return result;
    }

    @Override
    public final void run() {
        mCancelled = false;
        StationMonitorRequest request = mRequest;
        try {
            if (mUpdateDateTime) {
                request.getStationMonitor().setDesiredDatetime(new StopTime());
            }
            request.reset();
            request.send();
        } catch (Exception e) {
            // Errors are logged, not rethrown.
            ErrorLogger.logException("wy5", e);
        }
        if (!mCancelled) {
            onRequestExecuted(mRequest);
        }
    }
}
