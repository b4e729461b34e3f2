/*
 * Builds a SQLite stations database and serves it as the database resource of a fresh resource
 * manifest. It grants location and camera, starts AugmentedRealityActivity, simulates a GPS fix,
 * and reads the renderer's points. Only type-0 stations near the viewer must appear, nearest
 * first, with distances rounded to 10 m. PointDatabase's shared database and cache are cleared
 * before and after, so data from other tests cannot leak in.
 */
package de.allavan.uptrade.android.fahrinfo.activity.surrounding.augmented;

import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startOverManifest;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import app.core.MapRepository;
import app.core.PointDatabase;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The augmented-reality view: the planner's stations around the viewer's position, nearest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AugmentedRealityActivityTest {

    @Test
    public void showsTheStationsAroundThePosition() throws Exception {
        ActivityController<AugmentedRealityActivity> controller = null;
        try {
            // Dropping the shared database makes PointDatabase open the one from the new manifest.
            PointDatabase.INSTANCE.database = null;
            // the stations database of the resource manifest: two stations near the viewer, one 3 km away, one stop of another type
            File stations = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ar-stations.db");
            // A file left from an earlier run would make CREATE TABLE fail, so it is removed
            // first.
            stations.delete();
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(stations, null);
            db.execSQL("CREATE TABLE point (id INTEGER, type INTEGER, point_id TEXT, name TEXT, region TEXT, latitude REAL,"
                    + " longitude REAL, bike_and_ride INTEGER, park_and_ride INTEGER, handicapped_accessible INTEGER,"
                    + " elivator_information_available INTEGER)");
            db.execSQL("INSERT INTO point VALUES (1, 0, '5006118', 'Hauptbahnhof', 'Stuttgart', 48.7840, 9.1820, 0, 0, 1, 1)");
            db.execSQL("INSERT INTO point VALUES (2, 0, '5006056', 'Schlossplatz', 'Stuttgart', 48.7790, 9.1790, 0, 0, 1, 1)");
            db.execSQL("INSERT INTO point VALUES (3, 0, '5006008', 'Vaihingen', 'Stuttgart', 48.7270, 9.1080, 0, 0, 1, 1)");
            db.execSQL("INSERT INTO point VALUES (4, 3, 'p1', 'Parkhaus', 'Stuttgart', 48.7800, 9.1800, 0, 0, 0, 0)");
            // Closing writes everything to the file before its bytes are read into the manifest.
            db.close();
            startOverManifest("{\"resources\":{" + resource(MapRepository.DATABASE_RESOURCE, Files.readAllBytes(stations.toPath())) + "}}");
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);

            controller = Robolectric.buildActivity(AugmentedRealityActivity.class).setup();
            AugmentedRealityActivity activity = controller.get();
            // the viewer's position, by GPS
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(48.7800);
            here.setLongitude(9.1800);
            here.setTime(System.currentTimeMillis());
            // The simulated fix reaches the activity's registered listeners; the following idle
            // runs the work it posts.
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            shadowOf(Looper.getMainLooper()).idle();

            List<String> shown = new ArrayList<>();
            for (ArPointOfInterest poi : activity.renderer.points) {
                // Schlossplatz is 0.001° south and 0.001° west, about 111 m and 73 m, so
                // √(111²+73²) ≈ 133 m, shown as 130. Hauptbahnhof is about 445 m north and 147 m
                // east, ≈ 469 m, shown as 470.
                shown.add(poi.station.getNameOrEmpty() + " " + Math.round(poi.distance / 10) * 10);
            }
            // Parkhaus sits exactly at the viewer but is type 3, and Vaihingen lies several
            // kilometres off; neither is shown.
            assertEquals("[Schlossplatz 130, Hauptbahnhof 470]", shown.toString());
        } finally {
            if (controller != null) {
                // Running the rest of the lifecycle lets the activity release its location and
                // camera use before the next test.
                controller.pause().stop().destroy();
            }
            // The cache is emptied as well, so stations cached here are not served to later tests.
            PointDatabase.INSTANCE.cache.evictAll();
            PointDatabase.INSTANCE.database = null;
        }
    }
}
