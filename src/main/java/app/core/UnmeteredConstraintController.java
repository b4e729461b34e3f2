/*
 * WorkManager constraint controller for work that needs an unmetered network. It applies to work
 * specs asking for UNMETERED, or TEMPORARILY_UNMETERED on API 30 and up, and reports the
 * constraint as unmet while disconnected or metered.
 */
package app.core;

import android.os.Build;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import kotlin.jvm.internal.Intrinsics;

public final class UnmeteredConstraintController extends ConstraintController {
    public UnmeteredConstraintController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpecInfo workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        NetworkType networkType = workSpec.constraints.networkType;
        // On releases below API 30, TEMPORARILY_UNMETERED work is not matched by this controller.
        if (networkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isConstrained(Object networkState) {
        NetworkState state = (NetworkState) networkState;
        Intrinsics.checkNotNullParameter(state, "value");
        // True means constrained, so the work waits. Example: a connected but metered network
        // gives true.
        if (!state.isConnected || state.isMetered) {
            return true;
        }
        return false;
    }
}
