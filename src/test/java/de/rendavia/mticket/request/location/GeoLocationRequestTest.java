/*
 * Tests the two location lookups against an HTTPS server on the local machine: GeoLocationRequest
 * with a device position, and LocationAutoCompleteRequest with a typed name. Both are answered
 * with the same two-station JSON list. The `run` helper drives each request through a RequestTask
 * and waits for its callback, so the two requests happen one after the other and the recorded
 * request lines come in a fixed order. The test then checks the query strings built for each
 * request, that sorting by distance puts the nearer station first, and that parsing keeps the
 * complete station names.
 */
package de.rendavia.mticket.request.location;

import static de.rendavia.mticket.ShopServer.awaitAnswer;
import static de.rendavia.mticket.ShopServer.loopbackServer;
import static de.rendavia.mticket.ShopServer.loopbackTls;
import static de.rendavia.mticket.ShopServer.sendSigned;
import static de.rendavia.mticket.ShopServer.closeBackend;
import static de.rendavia.mticket.ShopServer.useOldShopBackend;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.location.Location;

import app.core.LocationModel;
import com.sun.net.httpserver.HttpsServer;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LocationUtils;
import eos.RequestResult;
import eos.RequestTask;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * A product's location field asks the backend's geo URL for the stations around the device's position (nearest
 * first, as ViewTypeLocation sorts them) and its autocomplete URL for the stations matching a typed name (as
 * LocationFragment sends it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeoLocationRequestTest {

    /**
     * From the test position (48.7625, 9.155), Heslach is off by 0.0007 lat and 0.0016 lon,
     * Hauptbahnhof by 0.0215 lat and 0.0269 lon, so Heslach is nearer.
     */
    private static final String STATIONS = "[{\"id\":\"5006118\",\"name\":\"Hauptbahnhof\",\"complete_name\":\"Stuttgart Hauptbahnhof\","
            + "\"lat\":48.7840,\"lon\":9.1819},{\"id\":\"5000082\",\"name\":\"Heslach\",\"complete_name\":\"Stuttgart Heslach\","
            + "\"lat\":48.7632,\"lon\":9.1534}]";

    @Test
    public void stationsAroundThePositionAndForATypedName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SSLContext tls = loopbackTls();
        HttpsServer server = loopbackServer(tls);
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        // The "/geo/" context is a prefix, so it catches both /geo/nearby and /geo/search and
        // records each request's method and full URI with its query.
        server.createContext("/geo/", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            sendSigned(exchange, STATIONS);
        });
        server.start();
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Restored in finally; until then HttpsURLConnection handshakes with the server's TLS
        // context.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            useOldShopBackend(server, null, "");
            BackendManager.initBackends(context);
            // The port is read from the running server, not fixed, so the URLs point at wherever
            // it is listening.
            String base = "https://127.0.0.1:" + server.getAddress().getPort() + "/geo/";
            // Standing near Heslach.
            Location here = new Location("gps");
            here.setLatitude(48.7625);
            here.setLongitude(9.155);

            List<LocationModel> around = run(GeoLocationRequest.create(context, base + "nearby", here));
            // Sorting is done here, apart from the request, to get the nearest-first order the
            // assertions check.
            List<LocationModel> nearestFirst = LocationUtils.getSortedPointsByDistanceTo(around, here);
            List<LocationModel> named = run(LocationAutoCompleteRequest.create(context, base + "search", "Stuttgart Hbf"));

            // Shows the query each request adds: format=json on both, lat and lon exactly as set,
            // and the typed name with its space encoded as '+'.
            assertEquals("[GET /geo/nearby?format=json&lat=48.7625&lon=9.155, "
                    + "GET /geo/search?format=json&q=Stuttgart+Hbf]", seen.toString());
            // Follows from the distances in STATIONS: Heslach lies about 0.002 degrees away,
            // Hauptbahnhof about 0.03.
            assertEquals("Heslach", nearestFirst.get(0).getName());
            assertEquals("Hauptbahnhof", nearestFirst.get(1).getName());
            assertEquals("Stuttgart Hauptbahnhof", named.get(0).getCompleteName());
            // The server ignores the query and answers both stations, so the autocomplete result
            // is not filtered down to the typed name.
            assertEquals(2, named.size());
        } finally {
            closeBackend();
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            server.stop(0);
        }
    }

    /** Runs the request in a RequestTask, as the location field and the location screen do, and hands back the answered list. */
    private static List<LocationModel> run(de.rendavia.mticket.request.BaseHttpRequest<List<LocationModel>> request) {
        // Holds the list on success, or a string naming why not, so a failure message can show it.
        AtomicReference<Object> outcome = new AtomicReference<>();
        new RequestTask<List<LocationModel>>(new RequestTask.RequestCallback<List<LocationModel>>() {
            @Override
            public void onAuthRequired() {
                outcome.set("auth required");
            }

            @Override
            public void onRequestResult(RequestResult<List<LocationModel>> result) {
                // Any status other than 200 is stored as text such as "status 500", which makes
                // the list check below fail with that status.
                int status = result.getResponse().getHttpResponseStatus().getStatusCode();
                outcome.set(status == 200 ? result.getResult() : "status " + status);
            }
        }).executeRequest(request, "GeoLocationRequestTest");
        awaitAnswer(outcome);
        // Also catches the "auth required" outcome; throwing here keeps callers from casting a
        // non-list.
        if (!(outcome.get() instanceof List)) {
            throw new AssertionError("no locations: " + outcome.get());
        }
        @SuppressWarnings("unchecked")
        List<LocationModel> locations = (List<LocationModel>) outcome.get();
        return locations;
    }
}
