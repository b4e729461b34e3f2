/*
 * Drives the station-monitor mode of a SearchFragment. Opening shows the adjustments screen,
 * closing shows a date-time picker, and attaching resets the fragment to a fresh monitor and saves
 * its adjustments as defaults. Expanding starts the fragment's refresh and collapsing stops it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

public final class StationMonitorAdjustmentHandler extends SearchOptionsController {

    public final SearchFragment searchFragment;

    public StationMonitorAdjustmentHandler(SearchFragment searchFragment, Context context) {
        super(context);
        this.searchFragment = searchFragment;
    }

    @Override
    public final void onOpen() {
        Bundle bundle = new Bundle();
        // AdjustmentsFragment receives the current monitor's adjustments under its own key, plus
        // the kind "hst".
        bundle.putParcelable(AdjustmentsFragment.ADJUSTMENTS_KEY, searchFragment.getMonitor().getAdjustments());
        bundle.putString("adj_kind", "hst");
        androidx.fragment.app.Fragment fragment = new AdjustmentsFragment();
        fragment.setArguments(bundle);
        searchFragment.showAsTabOf(fragment);
    }

    @Override
    public final void onClose() {
        searchFragment.hideKeyboard();
        long time = searchFragment.getMonitor().getDesiredDatetime().getMillis();
        androidx.fragment.app.Fragment fragment = new DateTimeDialogFragment(0, time, searchFragment.usingLocation);
        // The picker sends its result to searchFragment with request code 33, so the fragment's
        // result handling must check for that same code.
        fragment.setTargetFragment(searchFragment, 33);
        searchFragment.showAsTabOf(fragment);
    }

    @Override
    public final void onAttach() {
        // stopRefresh runs first so no refresh is running while the monitor object is replaced.
        searchFragment.stopRefresh();

        RouteResponse monitor = new RouteResponse();
        searchFragment.monitor = monitor;
        searchFragment.usingLocation = false;
        searchFragment.setViewState(1);
        searchFragment.updateAdapters();

        SharedPreferences.Editor edit = AppPreferences.getInstance().preferences.edit();
        // The fresh monitor's adjustments overwrite the saved station-monitor defaults. commit
        // writes synchronously, and its boolean result is ignored.
        SearchAdjustments.save(edit, "departure_monitor.stationmonitor_default_adjustments", monitor.getAdjustments());
        edit.commit();
    }

    @Override
    public final void onExpandChanged(boolean isExpanded) {
        if (isExpanded) {
            // startRefresh expands the panel itself once its task is scheduled; that must not
            // start it again (each start stops the running task and expands anew, without end).
            if (searchFragment.refreshTask == null) {
                searchFragment.startRefresh();
            }
        } else {
            // Collapsing always stops the refresh, whether or not a task is running.
            searchFragment.stopRefresh();
        }
    }
}
