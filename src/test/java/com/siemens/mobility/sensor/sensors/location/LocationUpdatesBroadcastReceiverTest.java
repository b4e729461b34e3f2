/*
 * Starts the sensor SDK and registers a listener on its raw location manager. It then calls
 * LocationUpdatesBroadcastReceiver directly with two intents. The first intent has no location
 * result and must deliver nothing. The second carries a LocationResult with one fix, which must
 * reach the listener as a single Location data point with the same coordinates.
 */
package com.siemens.mobility.sensor.sensors.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import com.google.android.gms.location.LocationResult;
import com.siemens.mobility.sensor.SensorSdk;
import com.siemens.mobility.sensor.persistence.entity.DataPoint;
import com.siemens.mobility.sensor.persistence.entity.sensors.Location;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Sensor data: a fused-location broadcast reaches the sensor SDK's location manager as a sample. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationUpdatesBroadcastReceiverTest {

    @Test
    public void aLocationBroadcastReachesTheListeningManager() {
        Application app = RuntimeEnvironment.getApplication();
        // the library's start-up provider does this on a device (Robolectric starts no providers)
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        // The listener receives DataPoint, the common type; the fix arrives as its Location
        // subtype and is cast below.
        List<DataPoint> received = new ArrayList<>();
        SensorSdk.initialize(app, "sensor-test", null, true)
                .provideLocationManagerFactory().getRawLocationManager().startListening(received::add);

        android.location.Location fix = new android.location.Location("fused");
        fix.setLatitude(48.7758);
        fix.setLongitude(9.1829);
        fix.setTime(1_700_000_000_000L);
        LocationUpdatesBroadcastReceiver receiver = new LocationUpdatesBroadcastReceiver();
        // An intent without a location result is expected to produce no sample.
        receiver.onReceive(app, new Intent());
        assertTrue(received.isEmpty());
        // The LocationResult is put under the intent extra key that Play services location uses
        // for it, so the receiver can read the fix from the intent.
        receiver.onReceive(app, new Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT",
                LocationResult.create(Collections.singletonList(fix))));

        assertEquals(1, received.size());
        Location sample = (Location) received.get(0);
        // The tolerance of 1e-9 degrees requires the coordinates to pass through unchanged, with
        // no rounding on the way.
        assertEquals(48.7758, sample.getLatitude(), 1e-9);
        assertEquals(9.1829, sample.getLongitude(), 1e-9);
    }
}
