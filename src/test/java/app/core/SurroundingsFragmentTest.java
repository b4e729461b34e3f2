package app.core;

import static app.core.PlannerStart.await;
import static app.core.PlannerStart.closePlanner;
import static app.core.PlannerStart.plannerConfig;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startOverManifest;
import static app.core.PlannerStart.startPlannerServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import playservices.ShadowGoogleMap;

/** The surroundings tab: the map comes up on the Play services stand-in, the stations around its camera are asked from the planner for the chosen providers and shown as markers, a tapped car-rental stop shows its phone and fax in the drawer, and the
 * options label each provider's switch and leave the camera where the user left it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SurroundingsFragmentTest {

    // the planner's providers: public transport and car rental (shown on the map from zoom 12) and two disabled car-sharing providers,
    // stadtmobil (cantamen's stations, provider type 2) and cambio (type 3): each asks for its stations (domain 10) and registers
    // its booking app for their vehicles (domain 5)
    private static final String PROVIDERS = "[{\"id\":\"oepnv\",\"enabled\":true,\"provider\":{\"kind\":0,\"name\":\"oepnv\",\"minZoom\":12},"
            + "\"searchTargets\":[{\"domain\":1,\"code\":1}]},"
            + "{\"id\":\"europcar\",\"enabled\":true,\"provider\":{\"kind\":3,\"name\":\"europcar\",\"minZoom\":12},\"searchTargets\":[{\"domain\":8,\"code\":1}]},"
            + "{\"id\":\"stadtmobil\",\"provider\":{\"kind\":2,\"name\":\"stadtmobil\"},\"searchTargets\":[{\"domain\":10,\"code\":2},{\"domain\":5,\"code\":2}],"
            + "\"actions\":[{\"packageName\":\"de.stadtmobil.booking\"}]},"
            + "{\"id\":\"cambio\",\"provider\":{\"kind\":2,\"name\":\"cambio\"},\"searchTargets\":[{\"domain\":10,\"code\":3},{\"domain\":5,\"code\":3}],"
            + "\"actions\":[{\"packageName\":\"de.cambio.booking\"}]}]";
    // the map opens on this region: a few streets of Stuttgart-Süd
    private static final String REGION = "\"Surrounding\":{\"GoogleMaps\":{\"DefaultRegion\":{\"TopLeft\":{\"Latitude\":48.77,\"Longitude\":9.15},"
            + "\"BottomRight\":{\"Latitude\":48.76,\"Longitude\":9.16}}}}";

    @Test
    public void showsTheStationsAroundTheMapsCameraATappedStopsDetailsAndTheProvidersOptions() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = startPlannerServer("/fiffi/", (exchange, body) -> {
            requests.add(exchange.getRequestURI().getPath() + " " + body);
            return "{\"request\":{\"surroundingPoints\":[{\"type\":0,\"pointId\":\"5000082\",\"name\":\"Heslach\",\"region\":\"Stuttgart\","
                    + "\"geoPosition\":{\"lat\":48.764,\"lon\":9.154}},{\"type\":8,\"name\":\"Europcar Marienplatz\",\"region\":\"Stuttgart\","
                    + "\"geoPosition\":{\"lat\":48.765,\"lon\":9.157},\"info\":{\"name\":\"Europcar\",\"phone\":\"0711 640\",\"fax\":\"0711 641\"}}]}}";
        });
        ActivityController<MainTabActivity> controller = null;
        try {
            startOverWithSurroundings(server);

            controller = Robolectric.buildActivity(MainTabActivity.class, MainTabActivity.createStartIntent(null, "surrounding", true));
            MainTabActivity activity = controller.setup().get();
            await(() -> activity.initialized);
            Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("surrounding");
            SurroundingsFragment surroundings = (SurroundingsFragment) tab.getChildFragmentManager()
                    .findFragmentByTag(TabRootFragment.START_TAG);
            // the map comes up, its camera goes to the region, and the stations item loads once its update delay has passed
            await(() -> surroundings.mapController != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ShadowGoogleMap map = Shadow.extract(surroundings.mapController.mapDelegate);
            await(() -> map.markers.size() == 2);

            // one request to the configured path, for the camera's bounds and the enabled providers' codes only
            assertEquals(1, requests.size());
            String[] request = requests.get(0).split(" ", 2);
            assertEquals("/fiffi/surrounding.json", request[0]);
            JsonObject box = JsonParser.parseString(request[1]).getAsJsonObject().getAsJsonObject("request").getAsJsonObject("searchBox");
            double minLat = box.get("minLat").getAsDouble();
            double maxLat = box.get("maxLat").getAsDouble();
            assertTrue(minLat < 48.76 && 48.77 < maxLat && maxLat - minLat < 0.1);
            assertEquals("[{\"domain\":1,\"providerCodes\":[1]},{\"domain\":8,\"providerCodes\":[1]}]",
                    JsonParser.parseString(request[1]).getAsJsonObject().getAsJsonObject("params").getAsJsonArray("providerFilters").toString());

            // the car-rental stop's marker tapped: the drawer shows the stop with its phone and fax
            Marker europcar = map.markers.get(1);
            assertEquals(48.765, europcar.getPosition().latitude, 1e-9);
            map.markerClickListener.onMarkerClick(europcar);
            shadowOf(Looper.getMainLooper()).idle();
            TextView title = surroundings.requireView().findViewById(R.id.tvTitle);
            assertEquals("Europcar Marienplatz", title.getText().toString());
            CarRentalViewFactory details = (CarRentalViewFactory) (Object) surroundings.surroundings.drawerCallbacks.viewProvider;
            assertEquals("0711 640", details.carRentalView.phoneNumber);
            TextView fax = details.carRentalView.container.findViewById(R.id.tv_data);
            assertEquals("0711 641", fax.getText().toString());

            // the user pans the map away from the region and opens its options: each provider's switch is labelled with its name
            MapController panned = surroundings.mapController;
            panned.mapDelegate.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(48.80, 9.20), 15));
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(activity).clickMenuItem(R.id.surrounding_options);
            await(() -> options(tab) instanceof SurroundingOptionsFragment);
            ListView switches = options(tab).requireView().findViewById(R.id.list_options);
            assertEquals("Public transport", label(switches, 1));
            assertEquals("EuropCar", label(switches, 2));
            assertEquals("stadtmobil", label(switches, 3));

            // back on the map, its camera is where the user left it
            activity.onBackPressed();
            await(() -> surroundings.mapController != panned && surroundings.mapController != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(48.80, map.camera.target.latitude, 0.01);
            assertEquals(9.20, map.camera.target.longitude, 0.01);
        } finally {
            closePlanner(controller, server);
        }
    }

    @Test
    public void aCarSharingStationsMarkerShowsItsVehiclesAndBooksThroughItsProvidersAction() throws Exception {
        HttpServer server = startPlannerServer("/fiffi/", (exchange, body) -> "{\"request\":{\"surroundingPoints\":["
                + station("stadtmobil Marienplatz", 48.764, 2, "Opel Corsa") + "," + station("cambio Heslach", 48.766, 3, "VW Golf") + "]}}");
        ActivityController<MainTabActivity> controller = null;
        try {
            startOverWithSurroundings(server);
            // the user has switched both car-sharing providers on in the surroundings' options
            SettingsPrefs.getInstance().flagState.put("stadtmobil", true);
            SettingsPrefs.getInstance().flagState.put("cambio", true);
            SettingsPrefs.getInstance().save();
            controller = Robolectric.buildActivity(MainTabActivity.class, MainTabActivity.createStartIntent(null, "surrounding", true));
            MainTabActivity activity = controller.setup().get();
            await(() -> activity.initialized);
            SurroundingsFragment surroundings = (SurroundingsFragment) activity.getSupportFragmentManager().findFragmentByTag("surrounding")
                    .getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG);
            await(() -> surroundings.mapController != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ShadowGoogleMap map = Shadow.extract(surroundings.mapController.mapDelegate);
            await(() -> map.markers.size() == 2);

            // stadtmobil's station: its vehicle and the booking button, which opens stadtmobil's app
            CarStationView station = tapStation(surroundings, map, 48.764);
            View vehicle = firstVehicle(station);
            assertEquals("Opel Corsa", ((TextView) vehicle.findViewById(R.id.tv_left)).getText().toString());
            assertEquals(View.GONE, vehicle.findViewById(R.id.btn_booking).getVisibility());
            assertEquals(View.VISIBLE, station.bookingButton.getVisibility());
            station.bookingButton.performClick();
            assertEquals("market://details?id=de.stadtmobil.booking", shadowOf(activity).getNextStartedActivity().getDataString());

            // cambio's station: its vehicle with a booking button of its own, which opens cambio's app
            station = tapStation(surroundings, map, 48.766);
            vehicle = firstVehicle(station);
            assertEquals("VW Golf", ((TextView) vehicle.findViewById(R.id.tv_left)).getText().toString());
            assertEquals(View.VISIBLE, vehicle.findViewById(R.id.btn_booking).getVisibility());
            assertEquals(View.GONE, station.bookingButton.getVisibility());
            ListView vehicles = station.rootView.findViewById(R.id.list_vehicles);
            tap(vehicles, vehicles.getChildAt(0).findViewById(R.id.tv_left));
            assertEquals("market://details?id=de.cambio.booking", shadowOf(activity).getNextStartedActivity().getDataString());
            tap(vehicles, vehicles.getChildAt(0).findViewById(R.id.btn_booking));
            assertEquals("market://details?id=de.cambio.booking", shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            closePlanner(controller, server);
        }
    }

    /** The program started over with the stored config, its surroundings served by the planner's server, and the providers; no settings read yet. */
    private static void startOverWithSurroundings(HttpServer server) throws Exception {
        ProviderRegistry.instance = null;
        String config = plannerConfig(server, "\"FiffiPaths\":{\"SurroundingPoints\":\"/fiffi/surrounding.json\"}", REGION);
        startOverManifest("{\"resources\":{" + resource("config", config) + "," + resource(ProviderRegistry.RESOURCE, PROVIDERS) + "}}");
        SettingsPrefs.instance = null;
    }

    /** A car-sharing station as the planner answers it (type 10), of the provider type given, with one vehicle. */
    private static String station(String name, double lat, int providerType, String carModel) {
        return "{\"type\":10,\"name\":\"" + name + "\",\"region\":\"Stuttgart\",\"geoPosition\":{\"lat\":" + lat + ",\"lon\":9.155},"
                + "\"info\":{\"type\":" + providerType + ",\"name\":\"" + name + "\",\"vehicles\":[{\"type\":5,\"providerCode\":" + providerType
                + ",\"vehicleId\":\"" + providerType + "1\",\"carModel\":\"" + carModel + "\"}]}}";
    }

    /** Taps the marker at the latitude given: the drawer shows its station with the station view. */
    private static CarStationView tapStation(SurroundingsFragment surroundings, ShadowGoogleMap map, double lat) {
        Marker marker = map.markers.stream().filter(m -> Math.abs(m.getPosition().latitude - lat) < 1e-9).findFirst().get();
        map.markerClickListener.onMarkerClick(marker);
        shadowOf(Looper.getMainLooper()).idle();
        return (CarStationView) (Object) surroundings.surroundings.drawerCallbacks.viewProvider;
    }

    /** Taps the view given inside the list as a touch does: down and up dispatched to the list at the view's centre. */
    private static void tap(ListView list, View view) {
        int[] at = new int[2];
        int[] listAt = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        float x = at[0] - listAt[0] + view.getWidth() / 2f;
        float y = at[1] - listAt[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    private static View firstVehicle(CarStationView station) {
        ListView vehicles = station.rootView.findViewById(R.id.list_vehicles);
        assertEquals(1, vehicles.getAdapter().getCount());
        return vehicles.getAdapter().getView(0, null, vehicles);
    }

    /** The page shown over the surroundings' map, or null. */
    private static Fragment options(Fragment tab) {
        return tab.getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG + ".child");
    }

    private static String label(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_content)).getText().toString();
    }
}
