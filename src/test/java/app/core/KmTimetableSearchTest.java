/*
 * Checks that with a car-sharing provider chosen, the trip search sends km searches and shows each
 * domain's trip. A loopback planner server answers each km request with one schedule for the
 * domain named in that request's first domain filter. The app is started over a stored manifest
 * holding the config and two providers. The search is started from the destination row, and the
 * test waits for two requests and a timetable page with two trips. It then checks each request's
 * path, destination and domain filter, and the graphic timetable's header texts, collected by a
 * recursive view walk.
 */
package app.core;

import static app.core.PlannerStart.await;
import static app.core.PlannerStart.closePlanner;
import static app.core.PlannerStart.plannerConfig;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startOverManifest;
import static app.core.PlannerStart.startPlannerServer;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import java.util.ArrayList;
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

    /**
     * The two providers in PROVIDERS give two domains, so two requests and two trips are expected.
     */
    @Test
    public void sendsOneKmSearchPerDomainAndShowsEachDomainsTrip() throws Exception {
        // Filled from the server thread and read on the test thread; each entry is the path, a
        // space, then the body.
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = startPlannerServer("/fiffi/", (exchange, body) -> {
            requests.add(exchange.getRequestURI().getPath() + " " + body);
            // the answer holds one schedule of the domain asked for
            JsonObject filter = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("timetable")
                    .getAsJsonObject("kmAdjustments").getAsJsonArray("domains").get(0).getAsJsonObject();
            // a footway to the stop, then a line (the segment kinds the "type" names)
            String trip = "{\"tripId\":\"t\",\"tripComponents\":[{\"segment\":{\"type\":0},\"duration\":5,\"events\":["
                    + "{\"scheduledDatetime\":\"2100-01-01T08:00:00\"},{\"scheduledDatetime\":\"2100-01-01T08:05:00\"}]},"
                    + "{\"segment\":{\"type\":1,\"line\":{\"name\":\"S2\"}},\"duration\":20,\"events\":["
                    + "{\"scheduledDatetime\":\"2100-01-01T08:05:00\"},{\"scheduledDatetime\":\"2100-01-01T08:25:00\"}]}]}";
            // The domain is echoed back, so each answer belongs to the domain asked for. Its legs
            // run 08:00 → 08:05 → 08:25, 25 minutes in all, shown later as "00:25 Duration".
            return "{\"timetable\":{\"kmSchedules\":[{\"domain\":" + filter.get("domain") + ",\"overview\":" + trip
                    + ",\"trips\":[" + trip + "]}]}}";
        });
        ActivityController<MainTabActivity> controller = null;
        try {
            // Cleared so the providers are built again from the manifest stored below, with no
            // instance left from earlier set-up.
            ProviderRegistry.instance = null;
            // the stored resource manifest holds the config and the providers
            String config = plannerConfig(server,
                    "\"FiffiPaths\":{\"PersonalTimetable\":\"/fiffi/trips.json\",\"KmPersonalTimetable\":\"/fiffi/km.json\"}");
            startOverManifest("{\"resources\":{" + resource("config", config) + "," + resource(ProviderRegistry.RESOURCE, PROVIDERS) + "}}");
            // the car-sharing provider chosen in the settings' search providers
            AppPreferences.getInstance().preferences.edit().putString(SettingsPrefs.SEARCH_PROVIDERS, "stadtmobil")
                    .putBoolean(SettingsPrefs.GRAPHICAL_TIMETABLE, true).commit();
            // Cleared after the preferences are written, so the settings are read again with the
            // chosen provider and the graphical timetable on.
            SettingsPrefs.instance = null;

            Bundle args = new Bundle();
            // The destination "Flughafen" must later appear as location index 1 of each request.
            args.putParcelable("start", new TextPoint(null, "Hauptbahnhof", "Stuttgart", null));
            args.putParcelable("dest", new TextPoint(null, "Flughafen", "Stuttgart", null));
            controller = Robolectric.buildActivity(MainTabActivity.class, MainTabActivity.createStartIntent(args, "timetable", true));
            // made visible: the page's trips are laid out with their legs' segments
            MainTabActivity activity = controller.setup().get();
            await(() -> activity.initialized);
            Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("timetable");
            TimetableSearchFragment search = (TimetableSearchFragment) tab.getChildFragmentManager()
                    .findFragmentByTag(TabRootFragment.START_TAG);
            await(search::isResumed);

            // the search key of the destination row starts the search
            search.pendingItems.get(2).searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Two requests means one per domain. The child fragment tag shows the search has
            // opened the timetable page.
            await(() -> requests.size() == 2 && tab.getChildFragmentManager()
                    .findFragmentByTag(TabRootFragment.START_TAG + ".child") instanceof TimetableFragment);
            Fragment page = tab.getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG + ".child");
            // Two trips, one from each domain's answer.
            await(() -> ((TimetableFragment) page).getTimetable().childCount() == 2);

            // one km search per domain, each with that domain's provider codes
            TreeSet<String> filters = new TreeSet<>();
            for (String request : requests) {
                // Splits at the first space only, since the JSON body may itself contain spaces.
                String[] parts = request.split(" ", 2);
                assertEquals("/fiffi/km.json", parts[0]);
                JsonObject sent = JsonParser.parseString(parts[1]).getAsJsonObject().getAsJsonObject("timetable");
                assertEquals("Flughafen", sent.getAsJsonArray("locations").get(1).getAsJsonObject().get("name").getAsString());
                // Kept in a TreeSet, so the comparison below does not depend on the order in which
                // the requests arrived.
                filters.add(sent.getAsJsonObject("kmAdjustments").getAsJsonArray("domains").toString());
            }
            // Domain 1 carries provider code 1 and domain 2 carries code 7, matching the
            // providers' searchTargets.
            assertEquals("[[{\"domain\":1,\"providerCodes\":[1]}], [{\"domain\":2,\"providerCodes\":[7]}]]", filters.toString());

            // the graphic timetable heads a trip of each domain, public transport first, with its domain's label and duration
            TimetableOverviewGraphicPage graphic = (TimetableOverviewGraphicPage) ((TimetableFragment) page).getOrCreateView();
            List<String> labels = new ArrayList<>();
            texts(graphic.graphicTimetableView.headerBarView, labels);
            // Public transport comes first, and each domain's label is followed by its 25-minute
            // duration.
            assertEquals("[Public transport, 00:25 Duration, Mobility hub, 00:25 Duration]", labels.toString());
        } finally {
            closePlanner(controller, server);
        }
    }

    /**
     * Collects text depth-first in child order. A TextView is recorded and not descended into, and
     * other leaf views add nothing.
     */
    private static void texts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
