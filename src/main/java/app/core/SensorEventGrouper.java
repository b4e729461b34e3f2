/*
 * Converts a flat list of iBeacon events into DTOs grouped two levels deep: first by recording id,
 * then within each recording by beacon identity of uuid, major and minor. Each event becomes an
 * IBeaconEventDto of timestamp, offset and rssi, and each beacon an IBeaconDto. Each recording
 * becomes a DetectionStreamDto tagged with the given user and device id.
 */
package app.core;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class SensorEventGrouper {
    public static final SensorEventGrouper INSTANCE = new SensorEventGrouper();

    public static ArrayList groupEvents(List events, String userAndDeviceId) {
        Intrinsics.checkNotNullParameter(userAndDeviceId, "userAndDeviceId");
        Iterable iterable = events;
        // LinkedHashMap keeps groups in first-seen order: events for recordings r1, r2, r1 give
        // streams r1 then r2, with both r1 events in the first.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj : iterable) {
            String str = ((IBeaconEvent2) obj).recordingId;
            Object arrayList = linkedHashMap.get(str);
            if (arrayList == null) {
                arrayList = new ArrayList();
                linkedHashMap.put(str, arrayList);
            }
            ((List) arrayList).add(obj);
        }
        Set<Map.Entry> setEntrySet = linkedHashMap.entrySet();
        ArrayList arrayList2 = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry : setEntrySet) {
            String recordingId = (String) entry.getKey();
            Iterable list = (Iterable) entry.getValue();
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            for (IBeaconEvent2 iBeaconEvent : (Iterable<IBeaconEvent2>) list) {
                // UUID.fromString throws IllegalArgumentException on a malformed uuid, which
                // aborts the whole grouping.
                UUID uuidFromString = UUID.fromString(iBeaconEvent.uuid);
                Intrinsics.checkNotNullExpressionValue(uuidFromString, "fromString(...)");
                UUID uuid = uuidFromString;
                IBeaconId iBeaconId = new IBeaconId(uuid, iBeaconEvent.dataMajor, iBeaconEvent.dataMinor);
                Object baseEvent = linkedHashMap2.get(iBeaconId);
                if (baseEvent == null) {
                    baseEvent = new ArrayList();
                    linkedHashMap2.put(iBeaconId, baseEvent);
                }
                List samples = (List) baseEvent;
                // The offset is divided by 1000 into a double, so 1500 becomes 1.5.
                double d = iBeaconEvent.processingTimeOffset / 1000.0d;
                Instant timestamp = iBeaconEvent.timestamp;
                int rssi = iBeaconEvent.rssi;
                samples.add(new IBeaconEventDto(timestamp, d, rssi));
            }
            Set<Map.Entry> setEntrySet2 = linkedHashMap2.entrySet();
            ArrayList arrayList3 = new ArrayList(linkedHashMap2.size());
            for (Map.Entry entry2 : setEntrySet2) {
                IBeaconId iBeaconId2 = (IBeaconId) entry2.getKey();
                List list2 = (List) entry2.getValue();
                Object companion = IBeaconDto.Companion;
                // The uuid is written back from the parsed UUID, so an uppercase input string
                // comes out lowercase.
                String uuid2 = iBeaconId2.uuid.toString();
                Intrinsics.checkNotNullExpressionValue(uuid2, "toString(...)");
                arrayList3.add(new IBeaconDto(uuid2, iBeaconId2.major, iBeaconId2.minor, list2));
            }
            arrayList2.add(new DetectionStreamDto(userAndDeviceId, recordingId, arrayList3));
        }
        // An empty event list yields an empty result.
        return arrayList2;
    }
}
