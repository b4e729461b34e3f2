package de.allavan.uptrade.android.fahrinfo.activity.tabs;

import static app.core.PlannerStart.await;
import static app.core.PlannerStart.forgetSettings;
import static app.core.PlannerStart.plannerConfig;
import static app.core.PlannerStart.startBehindTheLicenceCheck;
import static app.core.PlannerStart.startPlannerServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import app.core.AppPreferences;
import app.core.BackPressController;
import app.core.FeatureRegistry;
import app.core.LocationSearchFragment;
import app.core.SettingsPrefs;
import app.core.TabRootFragment;
import app.core.TimetableSearchFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The journey planner's main screen, opened behind the licence check on its timetable tab or by a link, and closed with back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainTabActivityTest {

    @Test
    public void opensOnTheTimetableTabWithItsTabsInTheDrawer() throws Exception {
        // a stored resource manifest whose one file is an empty app config
        startBehindTheLicenceCheck("{}");

        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class,
                MainTabActivity.createStartIntent(null, "timetable", true)).setup().get();
        // the stored manifest is checked on the task pool; the tabs open once it is
        await(() -> activity.initialized);

        assertEquals("timetable", activity.tabManager.currentTab.tabName);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("timetable") instanceof LocationSearchFragment);
        assertEquals(FeatureRegistry.sortedFeatures, activity.tabItems.subList(0, FeatureRegistry.sortedFeatures.size()));
        assertEquals(activity.tabItems.size(), activity.tabListAdapter.getCount());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.drawerLayout.getDrawerLockMode(GravityCompat.START));
    }

    // a trip of the planner's answer: its one (active) leg by S2
    private static final String TRIP = "{\"tripId\":\"a\",\"tripComponents\":[{\"active\":true,\"segment\":{\"type\":1,"
            + "\"line\":{\"name\":\"S2\"}},\"events\":[{\"scheduledDatetime\":\"2100-01-01T08:00:00\"},{\"scheduledDatetime\":\"2100-01-01T08:25:00\"}]}]}";

    /**
     * A link from outside reaches the entry point, which hands it to the main screen: its path's tab gets its query and
     * searches. A further link while the trips are shown brings the search screen back, filled with it, and searches again.
     */
    @Test
    public void aLinkOpensItsTabWithTheLinkedStart() throws Exception {
        List<String> searches = new CopyOnWriteArrayList<>();
        HttpServer server = startPlannerServer("/fiffi/trips.json", (exchange, body) -> {
            searches.add(body);
            // the search's places, with one trip between them
            return "{\"timetable\":{\"locations\":" + locations(body) + ",\"trips\":[" + TRIP + "]}}";
        });
        ActivityController<MainTabActivity> controller = null;
        try {
            startBehindTheLicenceCheck(plannerConfig(server, "\"FiffiPaths\":{\"PersonalTimetable\":\"/fiffi/trips.json\"}"));
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fahrinfo://link/search?start=Hauptbahnhof&dest=Flughafen&submit=true"))
                    .addCategory(Intent.CATEGORY_BROWSABLE);
            ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
            assertEquals(LinkStartActivity.class.getName(), target.activityInfo.name);

            LinkStartActivity entry = Robolectric.buildActivity(LinkStartActivity.class, link).setup().get();
            controller = Robolectric.buildActivity(MainTabActivity.class, shadowOf(entry).getNextStartedActivity()).setup();
            MainTabActivity activity = controller.get();
            await(() -> activity.initialized);
            Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("timetable");
            TimetableSearchFragment search = (TimetableSearchFragment) tab.getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG);

            assertEquals("timetable", activity.tabManager.currentTab.tabName);
            assertEquals("Hauptbahnhof", search.getTimetableAt(-1).getLocation(0).getNameOrEmpty());
            // the link's search: its trips are shown
            await(() -> results(tab) != null && results(tab).isResumed());
            Fragment trips = results(tab);

            // a link while the trips are shown: the search screen takes its places and searches them
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("fahrinfo://link/search?start=Flughafen&dest=Hauptbahnhof&submit=true")));
            await(() -> results(tab) != trips && results(tab) != null && results(tab).isResumed());
            assertEquals("Flughafen", search.getTimetableAt(-1).getLocation(0).getNameOrEmpty());
            assertEquals(2, searches.size());
            assertEquals("Flughafen", locations(searches.get(1)).get(0).getAsJsonObject().get("name").getAsString());
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            server.stop(0);
        }
    }

    private static JsonArray locations(String search) {
        return JsonParser.parseString(search).getAsJsonObject().getAsJsonObject("timetable").getAsJsonArray("locations");
    }

    /** The trips shown over the timetable tab's search, or null. */
    private static Fragment results(Fragment tab) {
        return tab.getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG + ".child");
    }

    @Test
    public void backAsksForASecondPressUnlessSetToCloseWithoutAsking() throws Exception {
        startBehindTheLicenceCheck("{}");
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class,
                MainTabActivity.createStartIntent(null, "timetable", true)).setup().get();
        await(() -> activity.initialized);

        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // "Close without asking" chosen in the settings, after the first press has timed out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3 * BackPressController.EXIT_INTERVAL_MS));
        // (settings are read on the planner's threads too: forgotten again once the change is stored)
        forgetSettings();
        AppPreferences.getInstance().preferences.edit().putBoolean(SettingsPrefs.CLOSE_CONFIRMATION, false).commit();
        forgetSettings();
        try {
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        } finally {
            AppPreferences.getInstance().preferences.edit().remove(SettingsPrefs.CLOSE_CONFIRMATION).commit();
            forgetSettings();
        }
    }
}
