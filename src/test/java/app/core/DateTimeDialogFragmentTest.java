/*
 * Checks that a search time chosen in the date/time dialog is carried into the request of the next
 * timetable search. A planner server stub records each body posted to its trips path and answers
 * with an empty trip list. The app is started with a config naming that path, and the main tab
 * activity is opened on the timetable tab with a start and a destination. The dialog is then
 * filled through its date picker, time picker and radio group. The first recorded body is parsed
 * to check the destination, the datetime and the arrival flag, and the activity and server are
 * torn down in finally.
 */
package app.core;

import static app.core.PlannerStart.startBehindTheLicenceCheck;
import static app.core.PlannerStart.await;
import static app.core.PlannerStart.plannerConfig;
import static app.core.PlannerStart.startPlannerServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.allavan.uptrade.android.fahrinfo.view.FiTimePicker;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The search time: a time of arrival picked in the date/time dialog goes with the next trip search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateTimeDialogFragmentTest {

    @Test
    public void sendsTheArrivalTimePickedInTheDialogWithTheNextSearch() throws Exception {
        // Thread-safe because the stub's handler adds bodies while the test thread reads them.
        List<String> bodies = new CopyOnWriteArrayList<>();
        HttpServer server = startPlannerServer("/fiffi/trips.json", (exchange, body) -> {
            bodies.add(body);
            // An empty trip list is enough, since only the request sent is checked.
            return "{\"timetable\":{\"trips\":[]}}";
        });
        ActivityController<MainTabActivity> controller = null;
        try {
            startBehindTheLicenceCheck(plannerConfig(server, "\"FiffiPaths\":{\"PersonalTimetable\":\"/fiffi/trips.json\"}"));
            // the timetable tab opened for a start and a destination (its "start"/"dest" extras)
            Bundle args = new Bundle();
            args.putParcelable("start", new TextPoint(null, "Hauptbahnhof", "Stuttgart", null));
            args.putParcelable("dest", new TextPoint(null, "Flughafen", "Stuttgart", null));
            controller = Robolectric.buildActivity(MainTabActivity.class, MainTabActivity.createStartIntent(args, "timetable", true));
            MainTabActivity activity = controller.setup().get();
            // Waits until the activity sets its initialized flag before its fragments are looked
            // up.
            await(() -> activity.initialized);
            // The search fragment sits in the child manager of the timetable tab fragment, under
            // TabRootFragment.START_TAG.
            TimetableSearchFragment search = (TimetableSearchFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("timetable").getChildFragmentManager().findFragmentByTag(TabRootFragment.START_TAG);
            await(search::isResumed);

            // the time item of the search options opens the date/time dialog; 4 May 2030, 8:30, arriving
            shadowOf(activity).clickMenuItem(R.id.timetable_search_time);
            await(() -> ShadowDialog.getLatestDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((DatePicker) dialog.findViewById(R.id.datepicker)).updateDate(2030, 4, 4);
            FiTimePicker time = (FiTimePicker) dialog.findViewById(R.id.timepicker);
            time.setHour(8);
            time.setMinute(30);
            ((RadioGroup) dialog.findViewById(R.id.datetime_radiogroup)).check(R.id.datetime_radiobutton_arriving);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs the work posted by the positive button, so the picked
            // time is applied before the search is started.
            shadowOf(Looper.getMainLooper()).idle();

            // the search key of the destination row starts the search
            search.pendingItems.get(2).searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Waits until the stub has recorded a body; only the first one is inspected.
            await(() -> !bodies.isEmpty());

            // the picked time and 'arriving' (SearchAdjustments, a flat object) go with the search
            JsonObject sent = JsonParser.parseString(bodies.get(0)).getAsJsonObject().getAsJsonObject("timetable");
            assertEquals("Flughafen", sent.getAsJsonArray("locations").get(1).getAsJsonObject().get("name").getAsString());
            // The prefix ends at the minute, so the seconds and any offset of the sent datetime
            // may vary.
            assertTrue(sent.getAsJsonObject("stopTime").get("datetime").getAsString().startsWith("2030-05-04T08:30:"));
            // The arriving radio button must reach the request as desiredDatetimeIs "arriving".
            assertEquals("arriving", sent.getAsJsonObject("adjustments").get("desiredDatetimeIs").getAsString());
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            // The server is created before the try, so it is always stopped, while the controller
            // may still be null if the start failed.
            server.stop(0);
        }
    }
}
