package de.rendavia.cibo.receiver;

import static app.core.AccountStart.startLibrary;
import static app.core.AccountStart.startMobileApi;
import static app.core.AccountStart.stopMobileApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import app.core.SdkHolder;
import app.core.ServiceFacade;
import app.core.StateType;
import com.sun.net.httpserver.HttpServer;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/**
 * Check-in/be-out: the check-in timeout reminder. While the check-in the last run left started
 * is still on, the alarm shows the reminder; "continue" snoozes it for the configured time; once the
 * start-up finds no check-in to resume and stops, reminder and alarm are withdrawn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckinTimeoutReceiverTest {

    @Test
    public void remindsWhileCheckedInSnoozesAndIsWithdrawnWhenTheCheckInEnds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer server = startMobileApi(exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        try {
            // The last run ended while checked in.
            app.getSharedPreferences("com.siemens.justgo.sdk", Context.MODE_PRIVATE).edit()
                    .putInt("CIBO_LIFE_CYCLE_STATE", StateType.STARTED.ordinal()).commit();
            // Behind the licence check: the program starts the library on a backend licensed for check-in/be-out.
            startLibrary();
            ServiceFacade service = SdkHolder.getSdk().getServiceFacade();
            assertEquals(StateType.STARTED, service.getStatus());

            NotificationManager notifications = app.getSystemService(NotificationManager.class);
            AlarmManager alarms = app.getSystemService(AlarmManager.class);
            new CheckinTimeoutReceiver().onReceive(app, show(app));
            Notification reminder = shadowOf(notifications).getNotification(R.id.eos_cibo__notif_checkin_timeout);
            assertNotNull("no reminder while checked in", reminder);
            assertEquals(2, reminder.actions.length);

            // "continue": the reminder goes and comes back after the configured 10 hours
            new CheckinTimeoutReceiver().onReceive(app, shadowOf(reminder.actions[0].actionIntent).getSavedIntent());
            assertNull(shadowOf(notifications).getNotification(R.id.eos_cibo__notif_checkin_timeout));
            ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
            assertEquals(SystemClock.elapsedRealtime() + Duration.ofHours(10).toMillis(), alarm.triggerAtTime);
            new CheckinTimeoutReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
            assertNotNull(shadowOf(notifications).getNotification(R.id.eos_cibo__notif_checkin_timeout));

            // the start-up finds no stored check-in to resume and stops it
            long end = System.currentTimeMillis() + 20_000;
            while (service.getStatus() != StateType.STOPPED && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(StateType.STOPPED, service.getStatus());
            assertNull("reminder left after the check-in ended",
                    shadowOf(notifications).getNotification(R.id.eos_cibo__notif_checkin_timeout));
            assertNull("alarm left after the check-in ended", shadowOf(alarms).getNextScheduledAlarm());
            new CheckinTimeoutReceiver().onReceive(app, show(app));
            assertNull(shadowOf(notifications).getNotification(R.id.eos_cibo__notif_checkin_timeout));
        } finally {
            stopMobileApi(server);
        }
    }

    private static Intent show(Context context) {
        return new Intent(context, CheckinTimeoutReceiver.class).putExtra("EXTRA_ACTION_TYPE", "EXTRA_ACTION_SHOW_NOTIFICATION");
    }
}
