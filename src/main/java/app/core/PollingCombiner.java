/*
 * A BiFunction that turns a timestamped station into a Maybe, ignoring the tick. The Maybe emits
 * the station only when its timestamp differs from the last one seen and ExpiringCache judges it
 * fresh. Otherwise it completes empty.
 */
package app.core;

import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.concurrent.atomic.AtomicLong;

public final class PollingCombiner implements BiFunction {
    public final ExpiringCache cache;
    public final AtomicLong lastPollTime;

    public PollingCombiner(ExpiringCache cache, AtomicLong lastPollTime) {
        this.cache = cache;
        this.lastPollTime = lastPollTime;
    }

    @Override
    public final Object apply(Object station, Object tick) {
        Timestamped timestamped = (Timestamped) station;
        // getAndSet records the timestamp even when the station is then dropped as stale.
        // Timestamp 5 after 5 completes empty.
        if (lastPollTime.getAndSet(timestamped.timestamp) == timestamped.timestamp || !ExpiringCache.isFresh(cache, timestamped)) {
            return new MaybeCreate<>(MaybeEmitter::onComplete);
        }
        return new MaybeCreate<>(emitter -> emitter.onSuccess(timestamped));
    }
}
