/*
 * Holds a context, a LocationManager, a static instance slot and a cache entry with a validity
 * flag and a timestamp.
 */
package app.core;

import android.content.Context;
import android.location.LocationManager;

public final class LocationProvider {

    public static LocationProvider instance;
    public final Context context;
    public final LocationManager locationManager;
    public final CacheEntry cache = new CacheEntry();

    public static final class CacheEntry {
        public boolean valid;
        public long timestamp;
    }

    public LocationProvider(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }
}
