package eos;

import android.os.AsyncTask;

import app.core.ApiError;
import app.core.ErrorLogger;
import app.core.LocationPoint;
import app.core.RouteResponse;
import app.core.StationMonitorRequest;
import app.core.StopTime;

import java.util.Collections;
import java.util.List;

/**
 * Looks a station up at the planner's server, as the departures monitor does: the answer names
 * the stations that match the point, or the one point it found. The result is that list, or null
 * when the request failed (mException then tells why).
 */
public class SearchTask extends AsyncTask<Void, Void, Object> {
    private final LocationPoint source;
    protected ApiError mException;

    public SearchTask(LocationPoint source) {
        this.source = source;
    }

    @Override
    protected Object doInBackground(Void... params) {
        RouteResponse monitor = new RouteResponse();
        monitor.setPoint(source);
        monitor.setDesiredDatetime(new StopTime());
        StationMonitorRequest request = new StationMonitorRequest(monitor);
        try {
            request.send();
        } catch (Exception e) {
            ErrorLogger.logException("spt", e);
        }
        RouteResponse answer = request.getStationMonitor();
        if (answer == null) {
            mException = request.getError();
            return null;
        }
        List<LocationPoint> verified = answer.getVerifiedPoints();
        if (verified != null && !verified.isEmpty()) {
            return verified;
        }
        return answer.hasNamedPoint() ? Collections.singletonList(answer.getPoint()) : Collections.emptyList();
    }
}
