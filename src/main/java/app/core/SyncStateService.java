package app.core;

import android.content.SharedPreferences;

import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Keeps the time of the last successful upload and reports how long the device has been offline
 * since then, in milliseconds. Without a recorded upload the offline time is unknown (null).
 */
public final class SyncStateService implements StreamSource {
    public static final String KEY_LAST_SYNC = "sync_state_last_sync";

    public final TimeProvider timeProvider;
    public final SharedPreferences sharedPreferences;
    public final PersistingEventLogger eventLogger;
    public final ConnectivityObserver connectivityObserver;
    public final CopyOnWriteArraySet<TimerCallback> callbacks = new CopyOnWriteArraySet<>();

    public SyncStateService(TimeProvider timeProvider, SharedPreferences sharedPreferences, PersistingEventLogger eventLogger, ConnectivityObserver connectivityObserver) {
        this.timeProvider = timeProvider;
        this.sharedPreferences = sharedPreferences;
        this.eventLogger = eventLogger;
        this.connectivityObserver = connectivityObserver;
    }

    @Override
    public void subscribe(TimerCallback callback) {
        this.callbacks.add(callback);
        deliver(callback, getTimeout());
    }

    @Override
    public void unsubscribe(TimerCallback callback) {
        this.callbacks.remove(callback);
    }

    @Override
    public Long getTimeout() {
        long lastSync = this.sharedPreferences.getLong(KEY_LAST_SYNC, -1L);
        if (lastSync < 0L) {
            return null;
        }
        return Math.max(0L, this.timeProvider.now().toEpochMilli() - lastSync);
    }

    /**
     * An upload succeeded: the offline time starts again from zero.
     */
    @Override
    public Object start(Continuation<? super Unit> continuation) {
        this.sharedPreferences.edit().putLong(KEY_LAST_SYNC, this.timeProvider.now().toEpochMilli()).apply();
        notifySubscribers(getTimeout());
        return Unit.INSTANCE;
    }

    /**
     * The offline threshold passed: subscribers get the current offline time.
     */
    @Override
    public Object stop(Continuation<? super Unit> continuation) {
        notifySubscribers(getTimeout());
        return Unit.INSTANCE;
    }

    /**
     * An upload failed: the last successful upload stays the reference point.
     */
    @Override
    public Object recover(Throwable error, Continuation<? super Unit> continuation) {
        this.eventLogger.log(LogLevel.WARNING, "SyncState", "Upload failed: " + error.getMessage());
        notifySubscribers(getTimeout());
        return Unit.INSTANCE;
    }

    private void notifySubscribers(Long offlineTime) {
        for (TimerCallback callback : this.callbacks) {
            deliver(callback, offlineTime);
        }
    }

    private static void deliver(TimerCallback callback, Long offlineTime) {
        if (offlineTime == null) {
            callback.onUnavailable();
        } else {
            callback.onTimeReceived(offlineTime);
        }
    }
}
