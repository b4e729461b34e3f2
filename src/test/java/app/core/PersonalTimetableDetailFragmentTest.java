package app.core;

import static app.core.PlannerStart.startBehindTheLicenceCheck;
import static app.core.PlannerStart.await;
import static app.core.PlannerStart.forgetSettings;
import static app.core.PlannerStart.plannerConfig;
import static app.core.PlannerStart.startPlannerServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Window;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/** A trip of the planner's answer opened from the search results: its detail page, the text it shares, and back to the results. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalTimetableDetailFragmentTest {

    private static final String HBF = "{\"type\":0,\"pointId\":\"5006118\",\"name\":\"Hauptbahnhof\",\"region\":\"Stuttgart\"}";
    private static final String FLUGHAFEN = "{\"type\":0,\"pointId\":\"5006021\",\"name\":\"Flughafen\",\"region\":\"Stuttgart\"}";
    private static final String S2 = "\"segment\":{\"type\":1,\"line\":{\"name\":\"S2\",\"terminus\":{\"type\":0,\"name\":\"Filderstadt\"}}},";
    // two trips, the second changing at Vaihingen to a footway; each leg's segment of the kind its "type" names
    private static final String ANSWER = "{\"timetable\":{\"locations\":[" + HBF + "," + FLUGHAFEN + ",{\"type\":4}],\"trips\":["
            + "{\"tripId\":\"a\",\"tripComponents\":[{" + S2 + "\"events\":[{\"point\":" + HBF + ",\"scheduledDatetime\":\"2100-01-01T08:00:00\"},"
            + "{\"point\":" + FLUGHAFEN + ",\"scheduledDatetime\":\"2100-01-01T08:27:00\"}]}]},"
            + "{\"tripId\":\"b\",\"tripComponents\":["
            + "{" + S2 + "\"events\":[{\"point\":" + HBF + ",\"scheduledDatetime\":\"2100-01-01T08:10:00\"},"
            + "{\"point\":{\"type\":0,\"pointId\":\"5006008\",\"name\":\"Vaihingen\"},\"scheduledDatetime\":\"2100-01-01T08:22:00\"}]},"
            + "{\"segment\":{\"type\":0},\"events\":[{\"point\":{\"type\":0,\"pointId\":\"5006008\",\"name\":\"Vaihingen\"},\"scheduledDatetime\":\"2100-01-01T08:30:00\"},"
            + "{\"point\":" + FLUGHAFEN + ",\"scheduledDatetime\":\"2100-01-01T08:45:00\"}]}]}]}}";

    @Test
    public void opensTheAnsweredTripFromTheResultsAndSharesItsLegs() throws Exception {
        HttpServer server = startPlannerServer("/fiffi/trips.json", (exchange, body) -> ANSWER);
        try {
            startBehindTheLicenceCheck(plannerConfig(server, "\"FiffiPaths\":{\"PersonalTimetable\":\"/fiffi/trips.json\"}"));
            // the results as a list (the layout switch's setting), laid out in the window: the rows of the results and of
            // the detail page draw each leg's segment
            SettingsPrefs settings = SettingsPrefs.getInstance();
            settings.timetableEnabled = false;
            settings.preferences.edit().putBoolean(SettingsPrefs.GRAPHICAL_TIMETABLE, false).commit();
            MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class,
                    MainTabActivity.createStartIntent(null, "timetable", true)).setup().get();
            await(() -> activity.initialized);
            TabRootFragment tab = (TabRootFragment) activity.getSupportFragmentManager().findFragmentByTag("timetable");
            TimetableSearchFragment search = (TimetableSearchFragment) tab.getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG);
            await(search::isResumed);

            // the search as startSearch sends it; the answer's trips open on the results page
            TripsResponse query = new TripsResponse();
            query.setLocation(new TextPoint(null, "Hauptbahnhof", "Stuttgart", null), 0);
            query.setLocation(new TextPoint(null, "Flughafen", "Stuttgart", null), 1);
            search.pendingSearch = new TripPickerDialog(query, search);
            search.pendingSearch.attach(new FragmentTabHolder(search));
            String resultsTag = search.getChildTag();
            await(() -> tab.getChildFragmentManager().findFragmentByTag(resultsTag) instanceof TimetableFragment
                    && tab.getChildFragmentManager().findFragmentByTag(resultsTag).isResumed());
            TimetableFragment results = (TimetableFragment) tab.getChildFragmentManager().findFragmentByTag(resultsTag);
            assertEquals(2, results.getTimetable().childCount());

            // the second trip tapped: the starter its legs' segments give (createPartView), handed what onPositionChanged hands it
            ContainerNode tree = results.getTimetable();
            ClickAction3 open = new ClickAction3();
            open.onResult(tree);
            open.onError(1);
            open.onProgress(1);
            open.onIndexSelected(tree.getType());
            open.attach(new FragmentTabHolder(results));
            await(() -> tab.getChildFragmentManager().findFragmentById(R.id.fragment_container) instanceof TripHost);
            TripHost host = (TripHost) tab.getChildFragmentManager().findFragmentById(R.id.fragment_container);
            await(host::isResumed);
            // its pager makes the page of the tapped trip as it does once laid out in a window
            host.viewPager.getAdapter().instantiateItem(host.viewPager, 1);
            host.viewPager.getAdapter().finishUpdate(host.viewPager);
            await(() -> host.getChildFragmentManager().getFragments().size() > 0);
            PersonalTimetableDetailFragment detail = (PersonalTimetableDetailFragment) host.getChildFragmentManager()
                    .findFragmentByTag(TripPagerAdapter.pageTag(host.viewPager.getId(), 1));

            assertEquals(1, host.viewPager.getCurrentItem());
            assertEquals(activity.getString(R.string.PersonalTimetable_detail_label_run) + " 2", detail.getTitleText());
            assertEquals(activity.getString(R.string.trip_detail_duration, "00:35"), detail.durationView.getText().toString());
            assertEquals(2, detail.adapter.getCount());

            // the menu's mail item shares the trip leg by leg
            assertTrue(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.personaltimetabledetailoptionsmenu_mail)));
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.startsWith("08:10 Hauptbahnhof \n   S2 towards Filderstadt\n08:22 Vaihingen \n\n"
                    + "08:30 Vaihingen \n   Walk \n08:45 Flughafen \n\n"));
            assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(" from Hauptbahnhof, Stuttgart to Flughafen, Stuttgart"));

            // back closes the detail, its page's view taken down with it, and shows the results again
            activity.onBackPressed();
            await(results::isResumed);
            assertTrue("detail still shown", results.isResumed() && detail.getView() == null);
        } finally {
            // the list mode set above stays with this test
            forgetSettings();
            server.stop(0);
        }
    }
}
