/*
 * Records timestamped LongPair entries per string identifier in a ConcurrentHashMap. recordAccess
 * updates an entry atomically through compute. evictExpired removes each entry whose second value
 * is more than 60000 ms older than SystemClock.elapsedRealtime, so recorded times must share that
 * clock base.
 */
package app.core;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class TimedCache<ID> {
    public static final int DEFAULT_VALUE;
    public final DeviceClock clock;
    public final ConcurrentHashMap entries;

    static {
        DEFAULT_VALUE = 0;
        new Companion();
    }

    public TimedCache(DeviceClock deviceClock) {
        Checks.checkParameterNotNull(deviceClock, "deviceClock");
        this.clock = deviceClock;
        this.entries = new ConcurrentHashMap<>();
    }

    public final void recordAccess(final long time, final String identifier) {
        Checks.checkParameterNotNull(identifier, "identifier");
        // compute runs atomically per key, so concurrent accesses to one identifier do not
        // overwrite each other.
        final Object result = this.entries.compute(identifier, new ComputeFunction(1, new AccessRecorder(time)));
        // If compute returns null, the map removes the key, and this check then fails.
        Checks.checkNotNull(result);
    }

    public final void evictExpired() {
        // getClass only null-checks the clock; the current time comes directly from SystemClock.
        this.clock.getClass();
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final Iterator iterator = this.entries.values().iterator();
        while (iterator.hasNext()) {
            // With now at 100000 and an entry at 30000, the gap of 70000 exceeds 60000 and the
            // entry is removed. A gap of exactly 60000 is kept. Removing through the iterator is
            // allowed on ConcurrentHashMap views.
            if (elapsedRealtime - ((LongPair) iterator.next()).second > 60000L) {
                iterator.remove();
            }
        }
    }

    public static final class Companion {
    }
}
