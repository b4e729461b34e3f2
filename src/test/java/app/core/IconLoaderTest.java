package app.core;

import static app.core.PlannerStart.answeredMonitor;
import static app.core.PlannerStart.closeMonitor;
import static app.core.PlannerStart.monitorConfig;
import static app.core.PlannerStart.monitorTabForHauptbahnhof;
import static app.core.PlannerStart.startBehindTheLicenceCheck;
import static app.core.PlannerStart.startMonitorServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;
import de.allavan.uptrade.android.fahrinfo.notification.BootCompletedReciever;
import de.allavan.uptrade.android.fahrinfo.notification.NotificationAlarmReciever;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/**
 * Departure notifications: the bell of a monitor row stores the departure and sets its alarm for
 * NotificationAlarmReciever (the set interval, 5 min, before its expected time); the bell again cancels both.
 * After a restart BootCompletedReciever sets the stored alarms again; the fired alarm posts the departure (line and
 * terminus, stop and time) and drops it from the store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IconLoaderTest {

    private static final String ANSWER = "{\"stationMonitor\":{\"stationEvents\":["
            + "{\"vehicleEvent\":{\"point\":{\"type\":0,\"pointId\":\"5006118\",\"name\":\"Hauptbahnhof\"},"
            + "\"scheduledDatetime\":{\"datetime\":\"2100-01-01T00:00:00\"},"
            + "\"expectedDatetime\":{\"datetime\":\"2100-01-01T00:05:00\"},\"area\":{\"description\":\"Gleis 2\"}},"
            + "\"route\":{\"line\":{\"name\":\"U14\","
            + "\"terminus\":{\"type\":0,\"pointId\":\"5000082\",\"name\":\"Heslach\"}}}}]}}";

    @Test
    public void theBellOfAMonitorRowSetsTheDeparturesAlarmAndTakesItBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CountDownLatch screenUp = new CountDownLatch(1);
        HttpServer server = startMonitorServer(ANSWER, screenUp, new CopyOnWriteArrayList<>());
        ActivityController<MainTabActivity> controller = null;
        try {
            // a fresh process: loader and store open on this run's files
            IconLoader.instance = null;
            NotificationStore.instance = null;
            PointDatabase.INSTANCE.cache.evictAll();
            PointDatabase.INSTANCE.database = null;
            startBehindTheLicenceCheck(monitorConfig(server, 600000));
            controller = monitorTabForHauptbahnhof();
            SearchFragment monitor = answeredMonitor(controller.setup().get(), screenUp);
            monitor.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            monitor.recyclerView.layout(0, 0, 480, 800);
            TripState departure = (TripState) monitor.departureList.get(0);

            // the row's bell: the departure is stored and its alarm set 5 minutes before it is expected to leave
            ImageView bell = monitor.recyclerView.getChildAt(0).findViewById(R.id.img_alarm);
            assertEquals(View.VISIBLE, bell.getVisibility());
            bell.performClick();
            assertEquals(R.drawable.ic_notification_active, shadowOf(bell.getDrawable()).getCreatedFromResId());
            assertEquals(1, storedRows(departure));
            ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
            ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
            assertEquals(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse("2100-01-01T00:05:00").getTime() - 5 * 60_000L,
                    alarm.triggerAtTime);
            // it goes to the alarm receiver, naming the stored departure as the receiver reads it
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(NotificationAlarmReciever.class.getName(), fired.getComponent().getClassName());
            assertEquals(departure.hashCode(), fired.getIntExtra("NotificationExtra", -1));

            // the bell again: alarm and stored departure are gone
            bell.performClick();
            assertEquals(R.drawable.ic_notification_inactive, shadowOf(bell.getDrawable()).getCreatedFromResId());
            assertTrue(alarms.getScheduledAlarms().isEmpty());
            assertEquals(0, storedRows(departure));

            // set again, and the phone restarts: its alarms are gone, BootCompletedReciever sets them again from
            // the stored departures
            bell.performClick();
            app.getSystemService(AlarmManager.class).cancel(alarms.peekNextScheduledAlarm().operation);
            IconLoader.instance = null;
            new BootCompletedReciever().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
            ScheduledAlarm rearmed = alarms.peekNextScheduledAlarm();
            assertEquals(alarm.triggerAtTime, rearmed.triggerAtTime);
            // Android fires it: the receiver posts the departure, naming its line and terminus, and forgets it
            rearmed.operation.send();
            shadowOf(Looper.getMainLooper()).idle();
            Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(departure.hashCode());
            assertEquals("U14 Heslach", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("Hauptbahnhof 00:05", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals(0, storedRows(departure));
        } finally {
            closeMonitor(controller, server);
        }
    }

    private static int storedRows(TripState departure) {
        Cursor rows = IconLoader.store().queryByHashCode(departure.hashCode());
        try {
            return rows.getCount();
        } finally {
            rows.close();
        }
    }
}
