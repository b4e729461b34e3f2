/*
 * Reports whether device location is switched on, using a different source before and after
 * Android P.
 */
package app.core;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

public class LocationUtils {
    public static boolean isLocationEnabled(Context context) {
        // From Android P onward the LocationManager answers directly, and a missing service counts
        // as off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager = (LocationManager) context.getSystemService("location");
            return locationManager != null && locationManager.isLocationEnabled();
        } else {
            try {
                // Before P the location_mode secure setting is read: 0 means off, and a missing
                // setting is logged and treated as off.
                return Settings.Secure.getInt(context.getContentResolver(), "location_mode") != 0;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }
    }
}
