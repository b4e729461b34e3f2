package de.rendavia.mticket.common;

import android.location.LocationManager;

import java.util.List;

/**
 * Provides helper methods to deal with a {@link LocationManager}.
 */
public class LocationManagerUtils {

    /**
     * Tells whether at least one of the given providers is enabled.
     *
     * @param locationManager the location manager to ask
     * @param providers the names of the providers to check, may be null
     * @return true if one provider is enabled
     */
    public static boolean hasEnabledProvider(LocationManager locationManager, List<String> providers) {
        if (providers != null) {
            for (String provider : providers) {
                if (locationManager.isProviderEnabled(provider)) {
                    return true;
                }
            }
        }
        return false;
    }
}
