/*
 * Checks that a choice made on the trip search's options page goes out in the body of the next
 * trip search request. A local planner server records every body posted to the trips path and
 * answers with an empty trip list. The app starts with a config that points the personal timetable
 * path at that server and a stored search layout with one choice field. The test opens the
 * timetable tab with start and destination set, reaches the options page through the menu,
 * confirms the second choice in its dialog, goes back and starts the search with the keyboard
 * action.
 */
package app.core;

import static app.core.PlannerStart.await;
import static app.core.PlannerStart.plannerConfig;
import static app.core.PlannerStart.resource;
import static app.core.PlannerStart.startBehindTheLicenceCheckWith;
import static app.core.PlannerStart.startPlannerServer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The search options: an option chosen on the options page goes with the next trip search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdjustmentsFragmentTest {

    // the stored search layout of the trip search (resource "layouts/vba"): one choice field
    private static final String LAYOUT = "{\"title\":{\"en\":\"Options\"},\"layout_blocks\":[{\"headline\":{\"en\":\"Changes\"},"
            + "\"fields\":[{\"name\":\"maxChanges\",\"label\":{\"en\":\"Changes\"},\"content\":{\"type\":\"choice\",\"default\":\"any\","
            + "\"choices\":[{\"value\":\"any\",\"label\":{\"en\":\"Any\"}},{\"value\":\"0\",\"label\":{\"en\":\"None\"}}]}}]}]}";

    @Test
    public void sendsTheOptionChosenOnTheOptionsPageWithTheNextSearch() throws Exception {
        // Bodies are added on the server's thread and read on the test thread, so a
        // CopyOnWriteArrayList is used.
        List<String> bodies = new CopyOnWriteArrayList<>();
        // Every request to the trips path is recorded and answered with an empty trips list; the
        // answer's content is never checked.
        HttpServer server = startPlannerServer("/fiffi/trips.json", (exchange, body) -> {
            bodies.add(body);
            return "{\"timetable\":{\"trips\":[]}}";
        });
        // Null until built, so the finally block tears the activity down only if it was created.
        ActivityController<MainTabActivity> controller = null;
        try {
            // The config maps the personal timetable path to the server's trips path, and the
            // "layouts/vba" resource gives the options page its one field.
            startBehindTheLicenceCheckWith(resource("config", plannerConfig(server,
                    "\"FiffiPaths\":{\"PersonalTimetable\":\"/fiffi/trips.json\"}")), resource("layouts/vba", LAYOUT));
            Bundle args = new Bundle();
            // Start and destination are set through the start bundle so the search has both
            // locations; the destination's name is checked later in the sent body.
            args.putParcelable("start", new TextPoint(null, "Hauptbahnhof", "Stuttgart", null));
            args.putParcelable("dest", new TextPoint(null, "Flughafen", "Stuttgart", null));
            controller = Robolectric.buildActivity(MainTabActivity.class, MainTabActivity.createStartIntent(args, "timetable", true));
            MainTabActivity activity = controller.setup().get();
            // The tab's fragments are looked up only after the activity reports itself
            // initialized.
            await(() -> activity.initialized);
            TabRootFragment tab = (TabRootFragment) activity.getSupportFragmentManager().findFragmentByTag("timetable");
            // The search screen sits in the tab's child fragment manager under the tab's start
            // tag.
            TimetableSearchFragment search = (TimetableSearchFragment) tab.getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG);
            await(search::isResumed);

            // the options item opens the options page with the layout's field
            shadowOf(activity).clickMenuItem(R.id.timetable_search_adjustments);
            // The options page takes over the tab's fragment container, so the wait holds until
            // that container holds it.
            await(() -> tab.getChildFragmentManager().findFragmentById(R.id.fragment_container) instanceof AdjustmentsFragment);
            AdjustmentsFragment options = (AdjustmentsFragment) tab.getChildFragmentManager().findFragmentById(R.id.fragment_container);
            await(options::isResumed);
            ListView list = options.getView().findViewById(R.id.list_adjustments);
            // Two rows for the layout's one block with one field; row 1 is the one clicked next.
            assertEquals(2, list.getAdapter().getCount());

            // its row opens the choice dialog: "None" picked and confirmed
            list.getAdapter().getView(1, null, list).performClick();
            // The row's click shows the choice dialog, and the latest dialog shown is taken as
            // that one.
            await(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // Row 1 of the dialog is the layout's second choice, value "0", labelled "None".
            dialog.getListView().getAdapter().getView(1, null, dialog.getListView()).performClick();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper lets the confirmed choice be handled before going back.
            shadowOf(Looper.getMainLooper()).idle();

            // back to the search, whose search key starts the search
            activity.onBackPressed();
            // Going back from the options page resumes the search screen.
            await(search::isResumed);
            // The search action on the field at index 2 of pendingItems starts the search, as the
            // keyboard's search key would.
            search.pendingItems.get(2).searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            await(() -> !bodies.isEmpty());

            // The first recorded body is parsed; its timetable object holds both the locations and
            // the adjustments.
            JsonObject sent = JsonParser.parseString(bodies.get(0)).getAsJsonObject().getAsJsonObject("timetable");
            // Location 1 carries the destination's name.
            assertEquals("Flughafen", sent.getAsJsonArray("locations").get(1).getAsJsonObject().get("name").getAsString());
            // maxChanges is "0" rather than the layout's default "any", so the dialog's choice
            // reached the request.
            assertEquals("0", sent.getAsJsonObject("adjustments").get("maxChanges").getAsString());
        } finally {
            if (controller != null) {
                // The activity is paused, stopped and destroyed before the server stops.
                controller.pause().stop().destroy();
            }
            // stop(0) stops the server without waiting for exchanges still in progress.
            server.stop(0);
        }
    }
}
