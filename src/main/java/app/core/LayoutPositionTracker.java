/*
 * Pairs each pointer event in a batch with that pointer's state from the previous batch.
 * trackedEntries, keyed by PointerId, carries uptime, screen position and down flag between calls;
 * applyPositions reads it for each event before updating it.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutPositionTracker {
    public final LinkedHashMap trackedEntries = new LinkedHashMap();

    public static final class PositionEntry {
        public final long startOffset;
        public final long position;

        public final boolean isActive;

        public PositionEntry(long startOffset, long position, boolean isActive) {
            this.startOffset = startOffset;
            this.position = position;
            this.isActive = isActive;
        }
    }

    public final FontTable applyPositions(PositionBatch batch, Transform2 positionCalculator) {
        long uptime;
        long position;
        Intrinsics.checkNotNullParameter(positionCalculator, "positionCalculator");
        List<PointerInputEventData> events = batch.events;
        LinkedHashMap result = new LinkedHashMap(events.size());

        int i = 0;
        int n = events.size();
        while (i < n) {
            PointerInputEventData event = events.get(i);
            // Untracked pointers (first event, or after an up) use their own uptime and position
            // as previous values with a previous down flag of false; tracked ones get the stored
            // uptime and the stored screen position passed through positionCalculator.
            PositionEntry trackedEntry = (PositionEntry) trackedEntries.get(new PointerId(event.id));
            if (trackedEntry == null) {
                uptime = event.uptime;
                position = event.position;
            } else {
                position = positionCalculator.transform(trackedEntry.position);
                uptime = trackedEntry.startOffset;
            }
            long startOffset = uptime;
            long screenPosition = position;

            result.put(new PointerId(event.id), new Placeable2(
                    event.id, event.uptime, event.position, event.down,
                    event.pressure, startOffset, screenPosition,
                    trackedEntry != null ? trackedEntry.isActive : false,
                    event.type, event.historical, event.scrollDelta));

            // Example: pointer 3 down at uptime 100 is stored as (100, its screen position, true);
            // if the next batch brings it up at 116, its Placeable2 gets 100 and the transformed
            // position as previous values, and the entry is removed.
            if (event.down) {
                trackedEntries.put(new PointerId(event.id),
                        new PositionEntry(event.uptime, event.positionOnScreen, event.down));
            } else {
                trackedEntries.remove(new PointerId(event.id));
            }

            i++;
        }

        return new FontTable(result, batch);
    }
}
