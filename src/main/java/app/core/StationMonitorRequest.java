/*
 * Signed request that posts a RouteResponse, wrapped in a StationMonitorEnvelope, as JSON and
 * replaces it with the station monitor parsed from the reply. The path defaults to a fixed
 * services endpoint and may be overridden by a string stored in AppConfig2. After send returns,
 * getStationMonitor, isSuccessful and the response exception give the outcome; reset clears the
 * exception and the held monitor's contents.
 */
package app.core;

import de.allavan.uptrade.android.core.EosApplication;

import java.io.InputStreamReader;

public final class StationMonitorRequest extends SignedRequestTask {
    private RouteResponse stationMonitor;
    private boolean mSuccessful = false;
    public StationMonitorRequest(RouteResponse routeResponse) {
        super(EosApplication.getInstance().getApplicationContext(), "/services.php/services/stationMonitor.json");
        try {
            AppConfig2 instance = AppConfig2.getInstance();
            // A missing or non-string config value keeps the default path, and a
            // ProcessingException2 from the lookup is swallowed with the same effect.
            Object value = instance.getValue(AppConfig2.STATION_MONITOR_PATH);
            if (value instanceof String) {
                setPath((String) value);
            }
        } catch (ProcessingException2 unused) {
        }

        this.stationMonitor = routeResponse;
    }

    @Override
    public final void send() {
        try {
            RouteResponse routeResponse = this.stationMonitor;
            if (routeResponse != null) {
                routeResponse.clearAll();
            }
            StationMonitorEnvelope envelope = new StationMonitorEnvelope();
            envelope.setStationMonitor(this.stationMonitor);
            setPostData(EnumLookup.INSTANCE.toJson(envelope));
            // The posted object is dropped before sending, so if parsing then fails,
            // getStationMonitor returns null rather than that object.
            this.stationMonitor = null;
            super.send();
            // An interrupt during the send ends the call with RequestException instead of reading
            // the response.
            if (Thread.currentThread().isInterrupted()) {
                throw new RequestException("interrupted");
            }
            try {
                Object parsed = EnumLookup.INSTANCE.gson.fromJson(new InputStreamReader(getResponseStream()), StationMonitorEnvelope.class);
                StationMonitorEnvelope response = (StationMonitorEnvelope) parsed;
                this.stationMonitor = response.getStationMonitor();
                this.mResponseException = response.getResponseException();
                this.mSuccessful = true;
            } catch (Exception e) {
                ErrorLogger.logException("b6b", e);
                mSuccessful = false;
                this.stationMonitor = null;
                this.mResponseException = null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void reset() {
        this.mResponseException = null;
        RouteResponse stationMonitor = this.stationMonitor;
        if (stationMonitor != null) {
            stationMonitor.clearAll();
        }
    }

    public final RouteResponse getStationMonitor() {
        return this.stationMonitor;
    }

    public final boolean isSuccessful() {
        return this.mSuccessful;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
