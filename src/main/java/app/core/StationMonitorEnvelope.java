package app.core;

/**
 * Body of the station monitor service, sent and received: the monitor and the service's error.
 */
public final class StationMonitorEnvelope {
    private RouteResponse stationMonitor;
    private ApiError responseException;

    public final RouteResponse getStationMonitor() {
        return stationMonitor;
    }

    public final void setStationMonitor(RouteResponse stationMonitor) {
        this.stationMonitor = stationMonitor;
    }

    public final ApiError getResponseException() {
        return responseException;
    }
}
