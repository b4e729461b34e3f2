/*
 * Carries a type code and a target object, and run() picks one of four actions by that code. It
 * can check location and Bluetooth-scan permissions on a Context, close a CustomerDataStore, start
 * tracking setup, or move a started check-out state into its stopping state. The target must have
 * the type its branch casts to, or run throws ClassCastException.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import de.rendavia.xixo.sdk.exceptions.MissingPermissionsException;
import kotlin.jvm.internal.Intrinsics;

public final class RunnableTask2 implements Action2 {
    public final int type;
    public final Object target;

    public RunnableTask2(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Context context = (Context) this.target;
                // Fine location is checked on every API level; a missing grant throws
                // MissingPermissionsException that names the permission.
                if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_DENIED) {
                    throw new MissingPermissionsException("android.permission.ACCESS_FINE_LOCATION");
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && context.checkSelfPermission("android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_DENIED) {
                    // From API level S on, the Bluetooth scan permission is also required; older
                    // versions skip this check.
                    throw new MissingPermissionsException("android.permission.BLUETOOTH_SCAN");
                } else {
                    return;
                }
            case 1:
                ((CustomerDataStore) this.target).close();
                return;
            case 2:
                TrackingState trackingState = (TrackingState) this.target;
                Intrinsics.checkNotNullParameter(trackingState, "this$0");
                // Work scheduling and verification are set up before the init message is logged.
                trackingState.workScheduleInitializer.initialize();
                trackingState.travelReadinessService.scheduleVerification();
                trackingState.eventLogger.log(LogLevel.DEBUG, "Init", "Initializing XiXo");
                return;
            // Any code other than 0, 1 or 2 runs the stop branch.
            default:
                StartedState startedState = (StartedState) this.target;
                Intrinsics.checkNotNullParameter(startedState, "this$0");
                CheckOutStateContext stateContext = startedState.getStateContext();
                // Replaces the context's state with a new stopping state, built with a logging
                // observer and the started state's check-in flag.
                stateContext.setState(stateContext.getStateFactory().stoppingStateFactory.create(new LoggingObserver(), startedState.getCheckInAllowed()));
                return;
        }
    }
}
