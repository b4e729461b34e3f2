/*
 * Decides whether a Timestamped value is still within maxAgeSeconds of the elapsedRealtime clock;
 * maxAgeSeconds is fixed at 30. The constructor rejects a null clock or scheduler with
 * NullPointerException.
 */
package app.core;

import com.siemens.mobility.common.time.DeviceClock;
import android.os.SystemClock;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Scheduler;

public class ExpiringCache<T> {
    public final int maxAgeSeconds;
    public final int intervalSeconds;
    public final Scheduler scheduler;
    public final DeviceClock store;

    public ExpiringCache(DeviceClock deviceClock, Scheduler scheduler) {
        Objects.requireNonNull(deviceClock);
        this.store = deviceClock;
        Objects.requireNonNull(scheduler);
        this.scheduler = scheduler;
        this.maxAgeSeconds = 30;
        this.intervalSeconds = 1;
    }

    public static boolean isFresh(ExpiringCache expiringCache, Timestamped timestamped) {
        // Dereferences the cache, so passing null fails here with NullPointerException.
        expiringCache.store.getClass();
        // Timestamps must come from elapsedRealtime too. Timestamp 1000 is fresh until the clock
        // passes 31000.
        return SystemClock.elapsedRealtime() <= timestamped.timestamp + TimeUnit.SECONDS.toMillis((long) expiringCache.maxAgeSeconds);
    }
}
