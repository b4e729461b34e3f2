package app.core;

import static app.core.PlannerStart.await;
import static app.core.PlannerStart.plannerConfig;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startOverManifest;
import static app.core.PlannerStart.startPlannerServer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The surroundings tab: for what the map shows, the stations drawer item asks the planner for the surrounding points of the chosen providers and keeps them as its map entries (the map itself has no host here). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SurroundingsFragmentTest {

    // the planner's providers: public transport (shown on the map from zoom 12) and a disabled car-sharing provider
    private static final String PROVIDERS = "[{\"id\":\"oepnv\",\"enabled\":true,\"provider\":{\"kind\":0,\"name\":\"oepnv\",\"minZoom\":12},"
            + "\"searchTargets\":[{\"domain\":1,\"code\":1}]},"
            + "{\"id\":\"stadtmobil\",\"provider\":{\"kind\":2,\"name\":\"stadtmobil\"},\"searchTargets\":[{\"domain\":2,\"code\":7}]}]";

    @Test
    public void loadsTheSurroundingPointsOfTheChosenProvidersForTheMapsBounds() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = startPlannerServer("/fiffi/", (exchange, body) -> {
            requests.add(exchange.getRequestURI().getPath() + " " + body);
            return "{\"request\":{\"surroundingPoints\":[{\"type\":0,\"pointId\":\"5000082\",\"name\":\"Heslach\",\"region\":\"Stuttgart\"}]}}";
        });
        ActivityController<MainTabActivity> controller = null;
        try {
            ProviderRegistry.instance = null;
            String config = plannerConfig(server, "\"FiffiPaths\":{\"SurroundingPoints\":\"/fiffi/surrounding.json\"}");
            startOverManifest("{\"resources\":{" + resource("config", config) + "," + resource(ProviderRegistry.RESOURCE, PROVIDERS) + "}}");
            SettingsPrefs.instance = null;

            controller = Robolectric.buildActivity(MainTabActivity.class, MainTabActivity.createStartIntent(null, "surrounding", true));
            MainTabActivity activity = controller.create().start().postCreate(null).resume().get();
            await(() -> activity.initialized);
            Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("surrounding");
            SurroundingsFragment surroundings = (SurroundingsFragment) tab.getChildFragmentManager()
                    .findFragmentByTag(TabRootFragment.START_TAG);
            await(surroundings::isResumed);

            // the default state's stations item; the map would hand it what it shows at zoom 14
            TimetableLoader stations = null;
            for (BaseListAdapter adapter : surroundings.surroundings.adapters) {
                if (adapter instanceof TimetableLoader) {
                    stations = (TimetableLoader) adapter;
                }
            }
            ListState shown = new ListState();
            shown.zoom = 14;
            shown.level = 1;
            shown.bounds = new GeoBounds(48.75, 9.13, 48.78, 9.18);
            stations.update(shown);
            // the item filters and loads once its update delay has passed
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stations.updateDelay));
            TimetableLoader loader = stations;
            await(() -> !loader.loading);

            // one request to the configured path, for the map's bounds and the enabled provider's codes only
            assertEquals(1, requests.size());
            String[] request = requests.get(0).split(" ", 2);
            assertEquals("/fiffi/surrounding.json", request[0]);
            JsonObject sent = JsonParser.parseString(request[1]).getAsJsonObject();
            assertEquals(48.75, sent.getAsJsonObject("request").getAsJsonObject("searchBox").get("minLat").getAsDouble(), 0);
            assertEquals("[{\"domain\":1,\"providerCodes\":[1]}]", sent.getAsJsonObject("params").getAsJsonArray("providerFilters").toString());
            // the answered station is the item's map entry; its providers stay its items
            assertEquals(1, loader.entries.size());
            assertEquals("Heslach", ((StopPoint) loader.entries.get(0)).point.getNameOrEmpty());
            assertEquals("oepnv", ((ProviderEntry) loader.items.get(0)).id);
            // and a later update of what the map shows filters them again
            loader.update(shown);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(loader.updateDelay));
            assertEquals(1, loader.selectedItems.size());
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            server.stop(0);
            ProviderRegistry.instance = null;
            SettingsPrefs.instance = null;
        }
    }
}
