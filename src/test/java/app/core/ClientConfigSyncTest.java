/*
 * Refreshes the check-in geofence against a local API that answers every path with one square ring
 * of four corners. It then reads the geofence back twice: through the repository's travelling
 * flow, and straight from the DataStore file through the proto serializer. Both readings must
 * agree and keep the ring's corner order.
 */
package app.core;

import static app.core.AccountStart.answerJson;
import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.datastore.DataStoreFile;
import com.sun.net.httpserver.HttpServer;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Background sync: the check-in geofence fetched from v2/clientconfiguration/geofence, as the
 * check-in start refreshes it, is stored through the geofence DataStore and read back by the travelling
 * geofence the be-out monitoring watches, also from the stored file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientConfigSyncTest {

    @Test
    public void fetchedGeofenceIsStoredAndReadBackAsTheTravellingGeofence() throws Exception {
        List<String> paths = new ArrayList<>();
        // The server does not check the path. Recording the paths lets the test prove that only
        // the geofence endpoint was called.
        HttpServer server = startMobileApi(exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            answerJson(exchange, ("{\"coordinates\":[{\"latitude\":48.70,\"longitude\":9.10},"
                    + "{\"latitude\":48.70,\"longitude\":9.20},{\"latitude\":48.80,\"longitude\":9.20},"
                    + "{\"latitude\":48.80,\"longitude\":9.10}]}").getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        try {
            startLibrary();
            ComponentProvider5.AppComponent sdk = (ComponentProvider5.AppComponent) SdkHolder.getSdk();
            GeofenceServiceImpl service = sdk.activityRecognitionControllerProvider.get();
            // runBlocking holds the test thread until the refresh has fetched and stored the
            // geofence, so the flow read next already sees it.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> service.refreshGeofence(c));

            GeofenceRepository repository = sdk.activityRecognitionSettingsRepositoryProvider.get();
            // Takes only the first value the travelling flow emits, which must already be the
            // stored geofence.
            Geofence stored = (Geofence) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> FlowKt.first(repository.getTravellingFlow(), c));
            // Exactly one request, to the v2 geofence path, is expected.
            assertEquals(List.of("/v2/clientconfiguration/geofence"), paths);
            assertEquals(1, stored.groups.size());
            List<Coordinates> ring = stored.groups.get(0).outer.ringCoordinates;
            assertEquals(4, ring.size());
            // Index 2 is the third corner sent, (48.80, 9.20), so the ring keeps the order it was
            // sent in. The 1e-9 tolerance covers double rounding.
            assertEquals(48.80, ((GeoCoordinates) ring.get(2)).getLat(), 1e-9);
            assertEquals(9.20, ((GeoCoordinates) ring.get(2)).getLon(), 1e-9);
            assertEquals(9.10, ((GeoCoordinates) ring.get(3)).getLon(), 1e-9);
            // the stored file, read through the geofence serializer as a restarted app reads it
            try (InputStream file = new FileInputStream(DataStoreFile.dataStoreFile(
                    RuntimeEnvironment.getApplication(), "de/rendavia/xixo/geofence.pb"))) {
                // Reading the file with a new serializer checks the bytes on disk, not a cached
                // copy.
                GeofenceConfig read = (GeofenceConfig) new ProtoSerializer3().readFrom(file, null);
                // Converting the read config gives a list that must hold just the geofence the
                // flow produced.
                assertEquals(List.of(stored), GeofenceGeoJson.toPolygonList(read));
            }
        } finally {
            stopMobileApi(server);
        }
    }
}
