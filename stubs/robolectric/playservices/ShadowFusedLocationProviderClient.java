package playservices;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the Play services app's fused location provider, which these machines lack: a shadow of the
 * client that {@code LocationServices.getFusedLocationProviderClient} returns. Positions come from Android's
 * {@link LocationManager} as Robolectric serves it (a run sets one with {@code ShadowLocationManager.simulateLocation}).
 */
@Implements(className = "com.google.android.gms.internal.location.zzbi")
public class ShadowFusedLocationProviderClient {

    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest position any enabled provider knows; null if none does. */
    @Implementation
    protected Task<Location> getLastLocation() {
        Location newest = null;
        for (String provider : locationManager().getProviders(true)) {
            Location location = locationManager().getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
                newest = location;
            }
        }
        return Tasks.forResult(newest);
    }

    /** Available while location is on and a provider is enabled. */
    @Implementation
    protected Task<LocationAvailability> getLocationAvailability() {
        boolean available = locationManager().isLocationEnabled() && !locationManager().getProviders(true).isEmpty();
        // the library's own values for an available and an unavailable location
        return Tasks.forResult(available ? LocationAvailability.zza : LocationAvailability.zzb);
    }

    /** Each position of the enabled providers (the passive one repeats them) is handed to the callback on the executor. */
    @Implementation
    protected Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(List.of(location)));
        listeners.put(callback, listener);
        for (String provider : locationManager().getProviders(true)) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue;
            }
            locationManager().requestLocationUpdates(provider, request.getMinUpdateIntervalMillis(), request.getMinUpdateDistanceMeters(),
                    executor, listener);
        }
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager().removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}
