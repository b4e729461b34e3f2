package playservices;

import android.location.LocationManager;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the Play services app's location settings check, which these machines lack: a shadow of the
 * client that {@code LocationServices.getSettingsClient} returns, answering from Android's {@link LocationManager}.
 */
@Implements(className = "com.google.android.gms.internal.location.zzda")
public class ShadowSettingsClient {

    /** GPS and network location usable when location is on and their provider is enabled; no BLE location. */
    @Implementation
    protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = ShadowFusedLocationProviderClient.locationManager();
        boolean on = manager.isLocationEnabled();
        boolean gps = manager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
        boolean network = manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER);
        LocationSettingsStates states = new LocationSettingsStates(on && gps && manager.isProviderEnabled(LocationManager.GPS_PROVIDER),
                on && network && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER), false, gps, network, false);
        return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
    }
}
