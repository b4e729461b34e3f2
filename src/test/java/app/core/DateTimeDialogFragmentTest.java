package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.core.EosApplication;
import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.allavan.uptrade.android.fahrinfo.view.FiTimePicker;
import java.io.File;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The search time: a time of arrival picked in the date/time dialog goes with the next trip search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateTimeDialogFragmentTest {

    @Test
    public void sendsTheArrivalTimePickedInTheDialogWithTheNextSearch() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/fiffi/trips.json", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"timetable\":{\"trips\":[]}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        ActivityController<MainTabActivity> controller = null;
        try {
            startBehindTheLicenceCheck("{\"FiffiURLs\":[\"http://127.0.0.1:" + server.getAddress().getPort() + "\"],"
                    + "\"FiffiPaths\":{\"PersonalTimetable\":\"/fiffi/trips.json\"}}");
            // the timetable tab opened for a start and a destination (its "start"/"dest" extras)
            Bundle args = new Bundle();
            args.putParcelable("start", new TextPoint(null, "Hauptbahnhof", "Stuttgart", null));
            args.putParcelable("dest", new TextPoint(null, "Flughafen", "Stuttgart", null));
            controller = Robolectric.buildActivity(MainTabActivity.class, MainTabActivity.createStartIntent(args, "timetable", true));
            MainTabActivity activity = controller.setup().get();
            await(() -> activity.initialized);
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
            shadowOf(Looper.getMainLooper()).idle();

            // the search key of the destination row starts the search
            search.pendingItems.get(2).searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            await(() -> !bodies.isEmpty());

            // the picked time and 'arriving' (SearchAdjustments, a flat object) go with the search
            JsonObject sent = JsonParser.parseString(bodies.get(0)).getAsJsonObject().getAsJsonObject("timetable");
            assertEquals("Flughafen", sent.getAsJsonArray("locations").get(1).getAsJsonObject().get("name").getAsString());
            assertTrue(sent.getAsJsonObject("stopTime").get("datetime").getAsString().startsWith("2030-05-04T08:30:"));
            assertEquals("arriving", sent.getAsJsonObject("adjustments").get("desiredDatetimeIs").getAsString());
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            server.stop(0);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** EosApplication's start up to the licence check, over a stored resource manifest holding the config. */
    private static void startBehindTheLicenceCheck(String configJson) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        byte[] config = configJson.getBytes(StandardCharsets.UTF_8);
        String sha1 = String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(config)));
        store(context, MapRepository.internalName(sha1), config);
        store(context, MapRepository.CURRENT_PREFIX + MapRepository.manifestName(context.getResources().getDisplayMetrics().densityDpi),
                ("{\"resources\":{\"config\":{\"sha1\":\"" + sha1 + "\",\"size\":" + config.length + "}}}")
                        .getBytes(StandardCharsets.UTF_8));
        EosApplication app = new EosApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ClassParameter.from(Context.class, ((Application) context).getBaseContext()));
        assertThrows(RuntimeException.class, app::onCreate);
    }

    private static void store(Context context, String path, byte[] content) throws Exception {
        File file = new File(context.getFilesDir(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
    }
}
