/*
 * Runs one Robolectric test against a local monitor server that returns a fixed answer with two
 * stations. The picker is started with a backend extra, a query is typed and the search button
 * clicked, and the first station in the choice dialog is picked. The test then checks both ends:
 * the JSON the picker sent carries the typed name, and the result intent holds the first station's
 * id, name, region and latitude. The finally block tears down the activity, touch mode and the
 * server, so later tests see none of them.
 */
package de.allavan.uptrade.android.fahrinfo.mobileshop;

import static app.core.PlannerStart.await;
import static app.core.PlannerStart.monitorConfig;
import static app.core.PlannerStart.startBehindTheLicenceCheck;
import static app.core.PlannerStart.startMonitorServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import androidx.test.platform.app.InstrumentationRegistry;
import app.core.TicketLocation;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The shop's station picker: a typed station is looked up at the planner's server, one of the answered stations picked and handed back to the shop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StationPickerActivityTest {

    private static final String ANSWER = "{\"stationMonitor\":{\"verifiedPoints\":["
            + "{\"type\":0,\"pointId\":\"5006118\",\"name\":\"Hauptbahnhof\",\"region\":\"Stuttgart\",\"geoPosition\":{\"lat\":48.784,\"lon\":9.181}},"
            + "{\"type\":0,\"pointId\":\"5006008\",\"name\":\"Hauptbahnhof (tief)\",\"region\":\"Stuttgart\"}]}}";

    @Test
    public void looksUpTheTypedStationAndHandsThePickedOneToTheShop() throws Exception {
        // A thread-safe list, because the server's handler threads add to it while the test thread
        // reads it; the test reads the first entry as the picker's lookup request.
        List<String> requests = new CopyOnWriteArrayList<>();
        // A latch with count zero is already open, so anything that awaits it before answering
        // goes on at once.
        CountDownLatch answerAtOnce = new CountDownLatch(0);
        HttpServer server = startMonitorServer(ANSWER, answerAtOnce, requests);
        ActivityController<StationPickerActivity> controller = null;
        try {
            startBehindTheLicenceCheck(monitorConfig(server, 600000));
            // As the shop's location field starts the picker the app configured: a copy of its intent with the backend.
            Intent intent = new Intent(new Intent(RuntimeEnvironment.getApplication(), StationPickerActivity.class))
                    .putExtra("de.rendavia.mticket.TickeosLibrary.BACKEND", "ssb-live");
            // Driven by touch, as on a phone (a focus cleared then goes nowhere).
            InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
            // setup() takes the picker through create, start and resume, so its views exist and
            // can be typed into and clicked.
            controller = Robolectric.buildActivity(StationPickerActivity.class, intent).setup();
            StationPickerActivity picker = controller.get();

            ((AutoCompleteTextView) picker.findViewById(R.id.tv_autocomplete)).setText("Hauptbf");
            picker.findViewById(R.id.btn_search).performClick();
            // The dialog appears only after the server has answered, so the test polls for it
            // instead of asserting at once.
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
            // Two entries, one for each verified point in ANSWER.
            assertEquals(2, choice.getListView().getAdapter().getCount());
            // Item 0 is the first point, id 5006118, and it is the only one with a geoPosition;
            // the latitude check at the end depends on picking it.
            shadowOf(choice).clickOnItem(0);

            // The split stops at three parts, so a body containing spaces stays whole in the third
            // part, which is parsed as JSON and read down to stationMonitor.point.
            JsonObject asked = JsonParser.parseString(requests.get(0).split(" ", 3)[2]).getAsJsonObject()
                    .getAsJsonObject("stationMonitor").getAsJsonObject("point");
            assertEquals("Hauptbf", asked.get("name").getAsString());
            assertTrue(picker.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
            TicketLocation picked = shadowOf(picker).getResultIntent().getParcelableExtra("de.rendavia.mticket.TickeosLibrary.LOCATION");
            assertEquals("5006118", picked.id);
            assertEquals("Hauptbahnhof", picked.getTMSName());
            assertEquals("Stuttgart", picked.getTMSRegion());
            assertEquals(48.784, picked.location.getLatitude(), 1e-9);
        } finally {
            if (controller != null) {
                // Pause, stop and destroy in that order, so the picker goes through its whole
                // teardown.
                controller.pause().stop().destroy();
            }
            // Touch mode belongs to the instrumentation, not to this activity; resetting it keeps
            // later tests from starting in touch mode.
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
            // Stops the server with no grace delay.
            server.stop(0);
        }
    }
}
