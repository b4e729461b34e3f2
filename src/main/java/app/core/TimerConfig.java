/*
 * Reads beacon events for a range in the caller's elapsed-time base. Both range ends are shifted
 * by one offset into the stored time scale, and each event time is shifted back by the same
 * offset.
 */
package app.core;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

/**
 * Returns stored iBeacon events as signals in the caller's time base rather than the stored one.
 */
public final class TimerConfig implements RangeQuery {
    public final TripStore dao;
    public final TimeProvider timeProvider;

    public TimerConfig(TripStore dao, TimeProvider timeProvider) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.dao = dao;
        this.timeProvider = timeProvider;
    }

    @Override
    public final List<BeaconSignal> queryRange(long timeFrom, long timeUntil) {
        Instant start = this.timeProvider.instantAt(timeFrom);
        // The offset is measured at timeFrom and also used for timeUntil. For example, timeFrom
        // 1000 mapping to 5000 gives delta 4000, so timeUntil 3000 becomes 7000.
        long deltaMillis = start.toEpochMilli() - timeFrom;
        Instant end = Instant.ofEpochMilli(timeUntil + deltaMillis);
        List<IBeaconEvent2> events = this.dao.getTripsBetween(start, end);
        List<BeaconSignal> result = new ArrayList<>(events.size());
        for (IBeaconEvent2 event : events) {
            UUID uuid = UUID.fromString(event.uuid);
            // Each event time is moved back into the caller's base: with delta 4000, a stored 6000
            // becomes 2000. UUID.fromString throws on a malformed uuid string.
            result.add(new BeaconSignal(event.dataMajor, event.dataMinor, event.rssi,
                    event.timestamp.toEpochMilli() - deltaMillis, uuid.getLeastSignificantBits(), uuid.getMostSignificantBits()));
        }
        return result;
    }
}
