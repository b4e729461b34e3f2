package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.SystemClock;
import androidx.core.app.NotificationManagerCompat;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.function.Function;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Check-in/be-out notices: the vehicle-left notice (only with its setting on, withdrawn when the check-in ends)
 * and the check-in timeout reminder's alarm (set once when a check-in starts, after the configured time).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JourneyRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    private final AlarmManager alarms = app.getSystemService(AlarmManager.class);
    private final SharedPreferences prefs = app.getSharedPreferences("journey-rules", 0);

    @After
    public void tearDown() {
        prefs.edit().clear().commit();
        notifications.cancelAll();
    }

    /** Leaving the vehicle posts the notice only with the setting on; it stays while checked in and goes on check-out. */
    @Test
    public void vehicleLeftNoticeFollowsTheSettingAndEndsWithTheCheckIn() {
        VehicleLeftNotifier notifier = new VehicleLeftNotifier(app, prefs, NotificationManagerCompat.from(app),
                () -> fake(ServiceFacade.class, a -> null));
        notifier.execute();
        assertNull("posted with the setting off", shadowOf(notifications).getNotification(R.id.eos_cibo__notif_beacon_left));

        // the settings switch stores the flag under this key (SettingsViewModel.VEHICLE_LEFT_KEY)
        prefs.edit().putBoolean(SettingsViewModel.VEHICLE_LEFT_KEY, true).commit();
        notifier.execute();
        Notification notice = shadowOf(notifications).getNotification(R.id.eos_cibo__notif_beacon_left);
        assertNotNull("not posted with the setting on", notice);
        assertEquals("Vehicle left", String.valueOf(notice.extras.getCharSequence(Notification.EXTRA_TITLE)));

        notifier.onChanged(StateType.STARTED, StateType.ACTIVE);
        assertNotNull("withdrawn while still checked in", shadowOf(notifications).getNotification(R.id.eos_cibo__notif_beacon_left));
        notifier.onChanged(StateType.ACTIVE, StateType.STOPPED);
        assertNull("left after the check-out", shadowOf(notifications).getNotification(R.id.eos_cibo__notif_beacon_left));
    }

    /** A started check-in sets the reminder alarm after the configured seconds; a repeated STARTED keeps that countdown. */
    @Test
    public void timeoutReminderIsScheduledOnceWhenTheCheckInStarts() {
        TimeoutNotificationScheduler scheduler = scheduler(a -> ((PreferenceSetting<?>) a[0]).defaultValue);
        long started = SystemClock.elapsedRealtime();
        scheduler.onChanged(StateType.STOPPED, StateType.STARTED);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        scheduler.onChanged(StateType.STARTED, StateType.STARTED);
        List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        // the default of 10 hours, given in seconds
        assertEquals(started + Duration.ofHours(10).toMillis(), scheduled.get(0).triggerAtTime);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, scheduled.get(0).type);
        scheduler.onChanged(StateType.STARTED, StateType.STOPPED);
    }

    /** A negative configured duration turns the reminder off: a started check-in sets no alarm. */
    @Test
    public void negativeTimeoutTurnsTheReminderOff() {
        scheduler(a -> -1).onChanged(StateType.STOPPED, StateType.STARTED);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    /** The scheduler as the app builds it, over a service whose configuration answers with config. */
    private TimeoutNotificationScheduler scheduler(Function<Object[], Object> config) {
        SyncController repository = fake(SyncController.class,
                a -> a != null && a.length == 1 && a[0] instanceof PreferenceSetting ? config.apply(a) : null);
        ServiceFacade service = fake(ServiceFacade.class, a -> repository);
        return new TimeoutNotificationScheduler(app, () -> service, NotificationManagerCompat.from(app));
    }

    /** An implementation answering every object-returning method with answer. */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, Function<Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getName().equals("hashCode")) {
                return System.identityHashCode(proxy);
            } else if (method.getName().equals("equals")) {
                return proxy == args[0];
            } else if (method.getReturnType() == boolean.class) {
                return false;
            } else if (method.getReturnType() == void.class) {
                return null;
            }
            return answer.apply(args);
        });
    }
}
