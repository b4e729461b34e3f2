package app.core;

import static app.core.PlannerStart.await;
import static app.core.PlannerStart.plannerConfig;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startOverManifest;
import static app.core.PlannerStart.startPlannerServer;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Combined mobility: with a car-sharing provider chosen for the search, the trip search becomes a km search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KmTimetableSearchTest {

    // the planner's providers (manifest resource "providers"): public transport and a car-sharing provider
    private static final String PROVIDERS = "[{\"id\":\"oepnv\",\"provider\":{\"kind\":0},\"searchTargets\":[{\"domain\":1,\"code\":1}]},"
            + "{\"id\":\"stadtmobil\",\"provider\":{\"kind\":2},\"searchTargets\":[{\"domain\":2,\"code\":7}]}]";

    @Test
    public void sendsOneKmSearchPerDomainAndShowsEachDomainsTrip() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = startPlannerServer("/fiffi/", (exchange, body) -> {
            requests.add(exchange.getRequestURI().getPath() + " " + body);
            // the answer holds one schedule of the domain asked for
            JsonObject filter = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("timetable")
                    .getAsJsonObject("kmAdjustments").getAsJsonArray("domains").get(0).getAsJsonObject();
            String trip = "{\"tripId\":\"t\",\"tripComponents\":[{\"events\":[{\"scheduledDatetime\":\"2100-01-01T08:00:00\"},"
                    + "{\"scheduledDatetime\":\"2100-01-01T08:25:00\"}]}]}";
            return "{\"timetable\":{\"kmSchedules\":[{\"domain\":" + filter.get("domain") + ",\"overview\":" + trip
                    + ",\"trips\":[" + trip + "]}]}}";
        });
        ActivityController<MainTabActivity> controller = null;
        try {
            ProviderRegistry.instance = null;
            // the stored resource manifest holds the config and the providers
            String config = plannerConfig(server,
                    "\"FiffiPaths\":{\"PersonalTimetable\":\"/fiffi/trips.json\",\"KmPersonalTimetable\":\"/fiffi/km.json\"}");
            startOverManifest("{\"resources\":{" + resource("config", config) + "," + resource(ProviderRegistry.RESOURCE, PROVIDERS) + "}}");
            // the car-sharing provider chosen in the settings' search providers
            AppPreferences.getInstance().preferences.edit().putString(SettingsPrefs.SEARCH_PROVIDERS, "stadtmobil")
                    .putBoolean(SettingsPrefs.GRAPHICAL_TIMETABLE, false).commit();
            SettingsPrefs.instance = null;

            Bundle args = new Bundle();
            args.putParcelable("start", new TextPoint(null, "Hauptbahnhof", "Stuttgart", null));
            args.putParcelable("dest", new TextPoint(null, "Flughafen", "Stuttgart", null));
            controller = Robolectric.buildActivity(MainTabActivity.class, MainTabActivity.createStartIntent(args, "timetable", true));
            // not made visible: the page's rows are not laid out (a leg's segment, RouteSegment, has no JSON form yet)
            MainTabActivity activity = controller.create().start().postCreate(null).resume().get();
            await(() -> activity.initialized);
            Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("timetable");
            TimetableSearchFragment search = (TimetableSearchFragment) tab.getChildFragmentManager()
                    .findFragmentByTag(TabRootFragment.START_TAG);
            await(search::isResumed);

            // the search key of the destination row starts the search
            search.pendingItems.get(2).searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            await(() -> requests.size() == 2 && tab.getChildFragmentManager()
                    .findFragmentByTag(TabRootFragment.START_TAG + ".child") instanceof TimetableFragment);
            Fragment page = tab.getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG + ".child");
            await(() -> ((TimetableFragment) page).getTimetable().childCount() == 2);

            // one km search per domain, each with that domain's provider codes
            TreeSet<String> filters = new TreeSet<>();
            for (String request : requests) {
                String[] parts = request.split(" ", 2);
                assertEquals("/fiffi/km.json", parts[0]);
                JsonObject sent = JsonParser.parseString(parts[1]).getAsJsonObject().getAsJsonObject("timetable");
                assertEquals("Flughafen", sent.getAsJsonArray("locations").get(1).getAsJsonObject().get("name").getAsString());
                filters.add(sent.getAsJsonObject("kmAdjustments").getAsJsonArray("domains").toString());
            }
            assertEquals("[[{\"domain\":1,\"providerCodes\":[1]}], [{\"domain\":2,\"providerCodes\":[7]}]]", filters.toString());

            // the timetable page lists a trip of each domain, public transport first; each trip's domain is the
            // label TripHeaderBarView heads it with in the graphic layout (the table layout is taken here)
            TimetableOverviewTablePage table = (TimetableOverviewTablePage) ((TimetableFragment) page).getOrCreateView();
            assertEquals(2, table.listView.getAdapter().getCount());
            assertEquals("Public transport", table.timetable.getTripResult(0).getDomainLabel(activity.getResources()));
            assertEquals("Mobility hub", table.timetable.getTripResult(1).getDomainLabel(activity.getResources()));
            assertEquals("00:25", table.timetable.getChild(1).getDurationText());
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
