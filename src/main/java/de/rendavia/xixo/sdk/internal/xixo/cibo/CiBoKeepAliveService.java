/*
 * Foreground service that keeps a partial wake lock while CiBo runs and shows an ongoing
 * notification that mirrors the state machine's status. onCreate injects dependencies, takes the
 * wake lock and prepares the notification channel. onStartCommand goes foreground, subscribes to
 * states through a SerialDisposable and registers for service-state changes. On STOPPED the
 * service leaves the foreground and stops itself, and onDestroy then disposes the subscription,
 * unregisters and releases the lock.
 */
package de.rendavia.xixo.sdk.internal.xixo.cibo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.siemens.mobility.common.logging.Logger;
import com.siemens.mobility.common.time.DeviceClock;

import eos.CiBoServiceState;
import eos.CiBoServiceStateListener;
import eos.CiBoState;
import eos.CiBoStateMachine;
import eos.CiBoStateNotifier;
import eos.CiBoStatus;
import io.reactivex.disposables.SerialDisposable;
import eos.R;
import eos.SdkInjector;
import io.reactivex.internal.functions.Functions;

public class CiBoKeepAliveService extends Service implements CiBoServiceStateListener {
    private static final String TAG = CiBoKeepAliveService.class.getSimpleName();
    /**
     * Never assigned in this class, and neither are logger, stateNotifier and stateMachine. All
     * four are read only after SdkInjector.inject(this) in onCreate, which must fill them.
     */
    DeviceClock deviceClock;
    Logger logger;
    private NotificationManager notificationManager;
    CiBoStateNotifier stateNotifier;
    private PowerManager.WakeLock wakeLock;
    CiBoStateMachine stateMachine = null;
    /**
     * Elapsed-realtime milliseconds of the last vibration. It starts at 0, so the first error
     * vibrates once uptime exceeds 1000 ms.
     */
    private long lastVibrationTime = 0;
    /**
     * Holds at most one state subscription, and set() disposes the previous one, so repeated
     * onStartCommand calls do not stack subscriptions.
     */
    private final SerialDisposable disposable = new SerialDisposable();

    /**
     * Chooses error or normal title, text and icon by status, and uses the same text for the
     * content, the ticker and the expanded style. The channel id must match the one created in
     * onCreate.
     */
    private Notification buildNotification(@NonNull CiBoStatus status) {
        String string = status == CiBoStatus.ERROR ? getString(R.string.xixo_sdk__cibo_status_title_error) : getString(R.string.xixo_sdk__cibo_status_title);
        String string2 = status == CiBoStatus.ERROR ? getString(R.string.xixo_sdk__cibo_status_error) : getString(R.string.xixo_sdk__cibo_status_running);
        return new NotificationCompat.Builder(this, "CiBoForegroundServiceNotification").setContentTitle(string).setContentText(string2).setTicker(string2).setStyle(new NotificationCompat.BigTextStyle().bigText(string2)).setSmallIcon(status == CiBoStatus.ERROR ? R.drawable.xixo_sdk__ic_cibo_notification_error : R.drawable.xixo_sdk__ic_cibo_notification).setOngoing(true).setPriority(NotificationCompat.PRIORITY_HIGH).setWhen(System.currentTimeMillis()).build();
    }

    private void handleState(@NonNull CiBoState state) {
        // Reuses id 192 from startForeground, so each state replaces the foreground notification
        // instead of adding a new one.
        this.notificationManager.notify(192, buildNotification(state.getStatus()));
        long elapsedRealTime = this.deviceClock.elapsedRealTime();
        // vibrate on errors, at most once per second
        if (elapsedRealTime > this.lastVibrationTime + 1000 && state.getStatus().equals(CiBoStatus.ERROR)) {
            Vibrator vibrator = (Vibrator) getSystemService("vibrator");
            if (vibrator != null) {
                vibrator.vibrate(500L);
                // The time is recorded only when a vibrator exists. For example, with last=5000 an
                // error at 6000 is skipped because the check is strict, while one at 6001 vibrates
                // and sets last to 6001.
                this.lastVibrationTime = elapsedRealTime;
            }
        }
    }

    @Override // eos.CiBoServiceStateListener
    public void onServiceStateChanged(@NonNull CiBoServiceState oldState, @NonNull CiBoServiceState newState) {
        // All other transitions are ignored; only STOPPED ends the service.
        if (newState == CiBoServiceState.STOPPED) {
            stopForeground(true);
            stopSelf();
        }
    }

    @Override // android.app.Service
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service runs only when started.
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        // Must run before any use of logger, deviceClock, stateNotifier or stateMachine.
        SdkInjector.inject(this);
        this.logger.debug(TAG, "onCreate");
        // The lock is acquired without a timeout and is held until onDestroy releases it.
        if (this.wakeLock == null) {
            this.wakeLock = ((PowerManager) getSystemService("power")).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, CiBoKeepAliveService.class.getSimpleName());
            this.wakeLock.acquire();
        }
        this.notificationManager = (NotificationManager) getSystemService("notification");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String string = getString(R.string.xixo_sdk__cibo_notification_channel_name);
            NotificationChannel notificationChannel = new NotificationChannel("CiBoForegroundServiceNotification", string, NotificationManager.IMPORTANCE_DEFAULT);
            // Sound is off, and the vibration pattern holds only a zero delay, so audible and
            // haptic alerts come from handleState's own vibration rather than from the channel.
            notificationChannel.setSound(null, null);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{0});
            this.notificationManager.createNotificationChannel(notificationChannel);
            // Deletes the channel with id CiBoForegroundService if it exists, leaving only the
            // channel this service posts to.
            if (this.notificationManager.getNotificationChannel("CiBoForegroundService") != null) {
                this.notificationManager.deleteNotificationChannel("CiBoForegroundService");
            }
        }
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        this.logger.debug(TAG, "onDestroy");
        // Setting null disposes the current subscription, so handleState is no longer called after
        // destruction.
        this.disposable.set(null);
        this.stateNotifier.removeListener(this);
        PowerManager.WakeLock wakeLock = this.wakeLock;
        // The isHeld check avoids calling release on a lock that is not held, which throws.
        if (wakeLock != null && wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.logger.debug(TAG, "onStartCommand");
        // Goes foreground with the current status before subscribing, so a notification exists at
        // once; later states update it through handleState.
        startForeground(192, buildNotification(this.stateMachine.getCurrentState().getStatus()));
        CiBoKeepAliveService service = this;
        // Stream errors go to Functions.ON_ERROR_MISSING, which passes them to
        // RxJavaPlugins.onError instead of handling them here.
        this.disposable.set(this.stateMachine.observeStates().subscribe(state -> service.handleState(state), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        this.stateNotifier.addListener(this);
        // 1 is START_STICKY: if the system kills the service, it recreates it and calls
        // onStartCommand again, possibly with a null intent.
        return 1;
    }
}
