/*
 * Decides whether any single beacon was strong enough over a recent span of time. It queries
 * signal records for SLOT_COUNT slots that end at windowEnd, with the whole span shifted back by
 * lookBehind. It groups the records by recognized beacon and keeps the strongest RSSI in each
 * slot. It then weights the slots by SumConstants.VALUES and compares the weighted sum against
 * rssiThreshold times SumConstants.SUM.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BeaconWindowChecker implements LongPairPredicate {
    public static final Companion Companion = new Companion();
    /**
     * The slot count follows the number of weights, so the weighting loop touches every slot
     * exactly once.
     */
    public static final int SLOT_COUNT = SumConstants.VALUES.size();
    public final MonitoringCriteria.Beacon config;
    public final RangeQuery beaconDataSource;
    public final BeaconRecognizer beaconRecognizer;

    public BeaconWindowChecker(MonitoringCriteria.Beacon config, RangeQuery beaconDataSource, DefaultBeaconRecognizer beaconRecognizer) {
        Intrinsics.checkNotNullParameter(beaconDataSource, "beaconDataSource");
        Intrinsics.checkNotNullParameter(beaconRecognizer, "beaconRecognizer");
        this.config = config;
        this.beaconDataSource = beaconDataSource;
        this.beaconRecognizer = beaconRecognizer;
    }

    @Override
    public final boolean test(long windowStart, long windowEnd) {
        MonitoringCriteria.Beacon config = this.config;
        long slotSize = config.binLength;
        // Start of the slot span. With 5 weights and a binLength of 1000, sinceMillis is windowEnd
        // − 5000.
        long sinceMillis = windowEnd - SumConstants.VALUES.size() * slotSize;
        long lookBehind = config.lookBehind;
        // Both query bounds move back by lookBehind, which matches the base used for the slot
        // index below.
        Iterable<BeaconSignal> records = (Iterable) this.beaconDataSource.queryRange(sinceMillis - lookBehind, windowEnd - lookBehind);
        // group the records by the beacon they belong to
        LinkedHashMap<BeaconKey2, List<BeaconSignal>> recordsByBeacon = new LinkedHashMap<>();
        for (BeaconSignal record : records) {
            BeaconKey2 key = this.beaconRecognizer.recognize(record);
            List<BeaconSignal> group = recordsByBeacon.get(key);
            if (group == null) {
                group = new ArrayList<>();
                recordsByBeacon.put(key, group);
            }
            group.add(record);
        }
        // One buffer is reused for every beacon group and refilled before each group.
        int[] slots = new int[SLOT_COUNT];
        // Example: an rssiThreshold of −80 and a SUM of 10 give a threshold of −800.
        int threshold = config.rssiThreshold * SumConstants.SUM;
        Iterator<List<BeaconSignal>> it = recordsByBeacon.values().iterator();
        while (it.hasNext()) {
            List<BeaconSignal> recordList = it.next();
            // A slot with no record keeps minRssi, so an empty slot counts as the weakest allowed
            // value rather than as zero.
            Arrays.fill(slots, 0, SLOT_COUNT, config.minRssi);
            for (BeaconSignal br : recordList) {
                // The last slot ends at windowEnd − lookBehind. With slotSize 1000 and 5 slots,
                // timestamp windowEnd − lookBehind − 2500 gives −2 + 4 = 2, since division
                // truncates toward zero. Out-of-range indices are dropped.
                int index = (int) ((br.timestamp - (windowEnd - lookBehind)) / slotSize + (SLOT_COUNT - 1));
                if (index >= 0 && index < SLOT_COUNT) {
                    // When several records fall into one slot, only the highest RSSI is kept.
                    if (slots[index] < br.rssi) {
                        slots[index] = br.rssi;
                    }
                }
            }
            int i = 0;
            for (Number weight : SumConstants.VALUES) {
                slots[i] *= weight.intValue();
                i++;
            }
            int sum = 0;
            for (int j = 0; j < SLOT_COUNT; j++) {
                sum += slots[j];
            }
            // Returns on the first beacon group above the threshold. Groups are checked in
            // first-seen order because of the LinkedHashMap. An empty query result returns false.
            if (sum > threshold) {
                return true;
            }
        }
        return false;
    }

    public static final class Companion {}
}
