/*
 * Checks that the maps tab lists the one map named in a stored manifest, and that tapping it
 * downloads the image from a loopback server and shows it in a viewer fragment. The server answers
 * only the map image path with a generated 40×30 PNG. Any other path gets 304 for a conditional
 * request and 404 otherwise. startOverManifest stores a manifest holding a config that points at
 * the server, the maps list and an optional image entry with its digest and size. idleUntil polls
 * the main looper between steps, because the download and bitmap load finish off the main thread.
 */
package app.core;

import static app.core.PlannerStart.plannerConfig;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.sha1;
import static app.core.PlannerStart.startOverManifest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The network maps: the maps tab lists the maps of the manifest; a tap on one downloads it from the planner server and shows it in the viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapListFragmentTest {

    // one map entry of the manifest's "maps" list; its image "maps/netz.png" is optional and not yet stored
    private static final String MAPS = "[{\"issuer\":\"VVS\",\"mapManifestPath\":\"maps/netz.png\",\"thumbnailManifestPath\":\"maps/netz.png\","
            + "\"name\":{\"en\":\"Rail network\"},\"valid\":\"2024-01-01T00:00:00Z\"}]";

    @Test
    public void theMapsTabListsTheMapsAndATapDownloadsAndShowsTheMap() throws Exception {
        // The PNG is 40×30 so the shown bitmap's size can be checked against it later.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // The server thread appends while the test thread reads, so the list must be thread-safe.
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            // Only this exact path is served. The image's manifest key is resolved under the
            // resources prefix.
            boolean map = path.equals("/resources/fahrinfo-stuttgart-2/maps/netz.png");
            exchange.sendResponseHeaders(map ? 200 : exchange.getRequestHeaders().containsKey("If-Modified-Since") ? 304 : 404,
                    map ? png.size() : -1);
            if (map) {
                exchange.getResponseBody().write(png.toByteArray());
            }
            exchange.close();
        });
        server.start();
        ActivityController<MainTabActivity> controller = null;
        try {
            // the stored resource manifest holds the config, the maps list and the map's image (optional, not yet stored)
            startOverManifest("{\"resources\":{" + resource("config", plannerConfig(server)) + "," + resource("maps", MAPS) + ","
                    + "\"maps/netz.png\":{\"sha1\":\"" + sha1(png.toByteArray()) + "\",\"size\":" + png.size() + ",\"optional\":true}}}");
            // The start intent opens the app on the "maps" tab.
            controller = Robolectric.buildActivity(MainTabActivity.class, MainTabActivity.createStartIntent(null, "maps", true));
            MainTabActivity activity = controller.setup().get();
            idleUntil(() -> activity.initialized);

            assertEquals("maps", activity.tabManager.currentTab.tabName);
            // Each tab's fragments live in the child fragment manager of the fragment tagged with
            // the tab's name.
            FragmentManager tab = activity.getSupportFragmentManager().findFragmentByTag("maps").getChildFragmentManager();
            MapListFragment list = (MapListFragment) tab.findFragmentByTag(TabRootFragment.START_TAG);
            // The adapter has one item per entry in MAPS.
            assertEquals(1, list.adapter.getItemCount());
            // This returns a holder only for a row that is already laid out, which setup and the
            // idling above provide.
            View row = list.recyclerView.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("Rail network", ((TextView) row.findViewById(R.id.tv_header)).getText().toString());
            // Tapping the row starts the download of the not-yet-stored image.
            row.performClick();
            // The viewer is added under the root tag with ".child" appended.
            idleUntil(() -> tab.findFragmentByTag(TabRootFragment.START_TAG + ".child") != null);

            // the map was fetched from the planner server and stored; the viewer shows it
            assertTrue(requests.toString(), requests.contains("/resources/fahrinfo-stuttgart-2/maps/netz.png"));
            MapRepository repository = MapRepository.getInstance();
            // The entry is looked up by its manifest key, the same key the maps list names.
            assertTrue(repository.isDownloaded(repository.findEntry("maps/netz.png")));
            ScrollImageFragment viewer = (ScrollImageFragment) tab.findFragmentByTag(TabRootFragment.START_TAG + ".child");
            assertNotNull(viewer);
            // The bitmap arrives after the fragment is added, so the test waits for it separately.
            idleUntil(() -> viewer.bitmap != null);
            assertTrue(viewer.isResumed());
            Bitmap shown = ((BitmapDrawable) viewer.scrollImageView.getDrawable()).getBitmap();
            // Width 40 and height 30 match the served PNG, so the image is shown unscaled.
            assertEquals(40, shown.getWidth());
            assertEquals(30, shown.getHeight());
            assertEquals(View.VISIBLE, viewer.scrollImageView.getVisibility());

            // leaving the app briefly and coming back still shows the map
            controller.pause().stop().restart().start().resume();
            // Idling runs the work posted by the lifecycle calls before visibility is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, viewer.scrollImageView.getVisibility());
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            server.stop(0);
        }
    }

    /**
     * Polls up to 2000 times, idling the main looper and sleeping 10 ms each time, so about 20
     * seconds. It never fails by itself: on timeout it just returns and the next assertion fails.
     * The final idle runs work posted during the last check.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
