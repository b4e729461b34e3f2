/*
 * Action that runs one of five tasks on its target, chosen by type: clear an inhibit flag, flush,
 * finish a beacon scan request, time out startup, or time out a check-out. Type and target type
 * must match, or the cast throws ClassCastException; any type other than 0 to 3 runs the check-out
 * branch.
 */
package app.core;

import android.location.Location;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable2 implements Action2 {
    public final int type;
    public final Object target;

    public TaskRunnable2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                BeOutSignalChecker beOutSignalChecker = (BeOutSignalChecker) target;
                Intrinsics.checkNotNullParameter(beOutSignalChecker, "this$0");
                beOutSignalChecker.inhibited = false;
                return;
            case 1:
                ((Flushable2) target).flush();
                return;
            case 2:
                ScanTracker scanTracker = (ScanTracker) target;
                // The request, its stored coordinates and the current position are read, and the
                // request cleared, under the tracker's lock so they form one consistent snapshot.
                synchronized (scanTracker.lock) {
                    AbstractMarker abstractMarker = scanTracker.currentRequest.get();
                    // The entry is removed whether or not a reset follows, so each request's
                    // stored position is used at most once.
                    GeoCoordinates geoCoordinates = (GeoCoordinates) scanTracker.entries.remove(abstractMarker);
                    GeoCoordinates geoCoordinates2 = scanTracker.currentCoordinates.get();
                    int intValue = scanTracker.prefs.readConfigParameter(BeOutConfig2.beaconLossDistanceDelta).intValue();
                    scanTracker.currentRequest.set(null);
                    // With a distance threshold set, a loss is only reported when both positions are known and far enough apart
                    if ((intValue <= 0 || geoCoordinates != null && geoCoordinates2 != null) && scanTracker.getRefreshIntervalMillis() > 0L) {
                        if (intValue > 0) {
                            Intrinsics.checkNotNullParameter(geoCoordinates, "coords1");
                            Intrinsics.checkNotNullParameter(geoCoordinates2, "coords2");
                            float[] fArr = new float[1];
                            Location.distanceBetween(geoCoordinates.getLatitude(), geoCoordinates.getLongitude(), geoCoordinates2.getLatitude(), geoCoordinates2.getLongitude(), fArr);
                            // The distance is in metres; with a threshold of 50, points 80 metres
                            // apart reset the session, while points 30 metres or exactly 50 metres
                            // apart do not.
                            if (fArr[0] > intValue) {
                                scanTracker.resetSession(abstractMarker);
                            }
                        } else {
                            // With no positive threshold, the loss resets the session without any
                            // distance check.
                            scanTracker.resetSession(abstractMarker);
                        }
                    }
                }
                return;
            case 3:
                StartedState startedState = (StartedState) target;
                Intrinsics.checkNotNullParameter(startedState, "this$0");
                // A startup timeout ends the check-in: the state context moves on to the stopping
                // state.
                startedState.getStateContext().setState(startedState.getStateContext().getStateFactory().stoppingStateFactory.create(new LoggingObserver(), startedState.getCheckInAllowed()));
                return;
            default:
                CheckingOutState checkOutState = (CheckingOutState) target;
                Intrinsics.checkNotNullParameter(checkOutState, "this$0");
                LoggingObserver callback = new LoggingObserver();
                CheckOutStateContext checkOutStateContext = checkOutState.stateContext;
                State checkOutStateMachine = checkOutStateContext.currentState();
                checkOutStateMachine.getClass();
                // The check-out timeout cancels the check-out of the state the shared state context
                // holds now.
                checkOutStateMachine.cancel(callback);
                return;
        }
    }
}
