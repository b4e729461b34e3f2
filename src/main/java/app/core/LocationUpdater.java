/*
 * Base for a listener that acts both as a GNSS status callback and as a LocationListener on one
 * LocationManager. Construction registers it for GNSS status and records whether that worked in
 * isListening. The state field tracks whether a continuous or a single location request is
 * outstanding. setState removes this listener's updates whenever it leaves either request state.
 * stopListening relies on that before it unregisters the GNSS callback.
 */
package app.core;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.location.GnssStatusCompat;
import androidx.core.location.LocationManagerCompat;

import java.util.ConcurrentModificationException;

public abstract class LocationUpdater extends GnssStatusCompat.Callback implements LocationListener {

    private static final int STATE_IDLE = 0;
    private static final int STATE_REQUEST = 1;
    private static final int STATE_REQUEST_SINGLE = 2;

    public final LocationManager locationManager;
    public boolean isListening = false;
    public int state = STATE_IDLE;
    public Handler handler;

    public LocationUpdater(Context context) {
        super();
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The handler field is still null here, so a main-looper handler is always created, and
        // GNSS status callbacks arrive on it.
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        Handler handler = this.handler;
        isListening = LocationManagerCompat.registerGnssStatusCallback(this.locationManager, this, handler);
    }

    public final void setState(int newState) {
        // Setting the current state again does nothing, so removeUpdates is not called twice.
        if (newState == state) {
            return;
        }
        int old = this.state;
        state = newState;
        if (old == STATE_REQUEST || old == STATE_REQUEST_SINGLE) {
            locationManager.removeUpdates(this);
        }
        // Detects a nested setState made while removeUpdates ran: leaving state 1 for 0 must still
        // find 0 afterwards.
        if (state != newState) {
            throw new ConcurrentModificationException("State changed while leaving state.");
        }
    }


    /**
     * Returns to idle first so any pending request is removed, then this listener's status
     * registration is dropped.
     */
    public final void stopListening() {
        setState(STATE_IDLE);
        if (isListening) {
            isListening = false;
            // Drop the registration held for this listener, if there is one
            LocationManagerCompat.unregisterGnssStatusCallback(this.locationManager, this);
        }
    }

    public void logError(Exception e) {
        // Reports the exception through ErrorLogger under a fixed tag.
        ErrorLogger.logException("tc5", e);
    }

    public final boolean requestUpdate(String provider) {
        try {
            // A null Looper delivers the callback on the calling thread's looper. A failure such
            // as a missing permission or an unknown provider is caught below and returns false.
            locationManager.requestSingleUpdate(provider, this, null);
            setState(STATE_REQUEST_SINGLE);
            return true;
        } catch (Exception e) {
            logError(e);
            return false;
        }
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
