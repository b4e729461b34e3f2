/*
 * Tests whether a coordinate lies strictly within 0.01 degrees of (0, 0) in both latitude and
 * longitude.
 */
package app.core;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngUtils {
    public static final boolean isNullIsland(LatLng latLng) {
        return latLng.latitude > -0.01d && latLng.latitude < 0.01d && latLng.longitude > -0.01d && latLng.longitude < 0.01d;
    }
}
