/*
 * Applies the result of a station-monitor request to the SearchFragment held by its RefreshTask.
 * It first clears the searching flag. Then it shows an error, offers a dialog of candidate
 * stations, or fills the departure list. Finally it counts down refreshLimit so repeated refreshes
 * end.
 */
package app.core;

import android.app.AlertDialog;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.List;

public final class StationResponseRunnable implements Runnable {
    public final SearchFragment.RefreshTask refreshTask;
    public final HttpRequest request;

    public StationResponseRunnable(SearchFragment.RefreshTask refreshTask, StationMonitorRequest stationMonitorRequest) {
        this.refreshTask = refreshTask;
        this.request = stationMonitorRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SearchFragment fragment = this.refreshTask.fragment;
        fragment.presenter.setSearching(false);
        // Any other request type only clears the searching flag and leaves refreshLimit untouched.
        if (!(this.request instanceof StationMonitorRequest)) {
            return;
        }
        StationMonitorRequest stationMonitorRequest = (StationMonitorRequest) this.request;
        // A missing monitor means failure: view state 1 is shown with the request's error, and
        // refreshLimit is zeroed before stopping so no refresh resumes. The early return skips the
        // countdown.
        if (stationMonitorRequest.getStationMonitor() == null) {
            fragment.setViewState(1);
            ErrorMessages.show(fragment.requireContext(), stationMonitorRequest.getError());
            fragment.refreshLimit = 0;
            fragment.stopRefresh();
            return;
        }
        fragment.monitor = stationMonitorRequest.getStationMonitor();
        RouteResponse monitor = fragment.getMonitor();
        List<LocationPoint> verifiedPoints = monitor.getVerifiedPoints();
        if (verifiedPoints != null && verifiedPoints.size() > 0) {
            // Several matching stations: let the user pick one
            ArrayList stationList = fragment.stationList;
            stationList.clear();
            stationList.addAll(verifiedPoints);
            fragment.stationAdapter.notifyDataSetChanged();
            fragment.stopRefresh();
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext()).setTitle(R.string.Request_response_verified_station).setAdapter(fragment.stationAdapter, fragment);
            builder.create().show();
        } else {
            // With no candidate stations and with events present, the resolved point goes into the
            // input, is saved as a favorite unless it is a TextPoint, and is attached to every
            // event. The departure list is then replaced and view state 2 shown. Null events leave
            // the screen unchanged.
            List<TripState> stationEvents = monitor.getStationEvents();
            if (stationEvents != null) {
                LocationPoint point = monitor.getPoint();
                if (point != null) {
                    fragment.controller.selectPoint(point);
                } else {
                    fragment.controller.clearText();
                }
                if (point != null && !(point instanceof TextPoint)) {
                    FavoritePointDao.getInstance().save(new SavedPlace(point), true);
                }
                for (TripState tripState : stationEvents) {
                    tripState.setRequestPoint(point);
                }
                ArrayList departureList = fragment.departureList;
                departureList.clear();
                departureList.addAll(stationEvents);
                fragment.setViewState(2);
            }
        }
        // Each handled response uses up one refresh; starting from refreshLimit 3, the third
        // response stops refreshing.
        fragment.refreshLimit--;
        if (fragment.refreshLimit <= 0) {
            fragment.stopRefresh();
        }
    }
}
