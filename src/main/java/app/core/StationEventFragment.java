/*
 * Tab root fragment whose root fragment is a new SearchFragment. When extras are restored, it may
 * clear the tab's back stack, point that search screen's controller at a TransitRoute taken from a
 * TripState, and start a refresh.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class StationEventFragment extends TabRootFragment {
    public StationEventFragment() {}

    /**
     * Acts only when the start fragment is a SearchFragment (the station monitor) and the "stationEvent" extra
     * is a TripState whose location is a TransitRoute. Otherwise nothing happens. The bundle must
     * not be null.
     */
    @Override
    public void onRestoreExtras(final Bundle bundle) {
        final Fragment startFragment = this.getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG);
        boolean restoreRoute = false;
        TransitRoute route = null;
        final Parcelable stationEvent = bundle.getParcelable("stationEvent");
        if (startFragment instanceof SearchFragment && stationEvent instanceof TripState) {
            final TripState tripState = (TripState) stationEvent;
            // The vehicle event's point is the fallback; a non-null request point replaces it.
            LocationPoint iLoc = tripState.getVehicleEvent().getPoint();

            if (tripState.getRequestPoint() != null) {
                iLoc = tripState.getRequestPoint();
            }
            if (iLoc instanceof TransitRoute) {
                restoreRoute = true;
                route = (TransitRoute) iLoc;
            }
        }

        if (restoreRoute) {
            // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE; with a null name it pops every
            // back stack entry, leaving only the start fragment.
            this.getChildFragmentManager().popBackStack(null, 1);

            // The cast holds because restoreRoute is set only after the instanceof check on
            // startFragment.
            final SearchFragment stationMonFragment = (SearchFragment) startFragment;

            if (route != null) {
                stationMonFragment.controller.selectPoint(route);
            } else {
                stationMonFragment.controller.clearText();
            }
            // The refresh runs after the point is selected, so it works on the restored route.
            stationMonFragment.startRefresh();
        }
    }

    @Override
    @NonNull
    public final Fragment createRootFragment() {
        // A new SearchFragment is returned on each call, the type onRestoreExtras checks for.
        return new SearchFragment();
    }
}
