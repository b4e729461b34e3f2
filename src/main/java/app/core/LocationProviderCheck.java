/*
 * Answers whether device location is usable, at two levels of strictness, by asking the system
 * LocationManager. It also logs the system broadcasts that report a change of location mode or of
 * providers. Each query reads the current state again and nothing is stored between calls.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import timber.log.Timber;

public final class LocationProviderCheck {
    public final Context context;

    public LocationProviderCheck(Context context) {
        this.context = context;
    }

    public final boolean isServiceEnabled() {
        return LocationUtils.isLocationEnabled(this.context);
    }

    /**
     * Delegates to isServiceEnabled, so both names always give the same result.
     */
    public final boolean isLocationEnabled() {
        return isServiceEnabled();
    }

    /**
     * True when GPS or the network provider is on. False when the system returns no
     * LocationManager.
     */
    public final boolean isProviderEnabled() {
        LocationManager locationManager = (LocationManager) this.context.getSystemService("location");
        return locationManager != null && (locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network"));
    }

    /**
     * Stricter than isProviderEnabled because GPS and network must both be on, so GPS alone gives
     * false.
     */
    public final boolean isAvailable() {
        LocationManager locationManager = (LocationManager) this.context.getSystemService("location");
        return locationManager != null && locationManager.isProviderEnabled("gps") && locationManager.isProviderEnabled("network");
    }

    /**
     * Logs only the intent's action and none of its extras.
     */
    public final void logEnabledStateChangedBroadcast(Intent intent) {
        Timber.Forest.d("Location mode changed: " + intent.getAction());
    }

    public final void logProvidersChangedBroadcast(Intent intent) {
        Timber.Forest.d("Location providers changed: " + intent.getAction());
    }
}
