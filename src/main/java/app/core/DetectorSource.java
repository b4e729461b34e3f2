package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * The be-out evaluation's detectors, by the ids its config gives them ("inVehicle", "outOfVehicle",
 * "beacon", "cruising", "locationGap"). Each answers Success when its evidence lies in the last poll
 * interval, read from the stored activities, beacon readings and positions in the clock's
 * elapsed-realtime base, with the criteria the current settings give; an unknown id is NotFound.
 */
public final class DetectorSource implements StringKeyLookup {
    public final AppConfig config;
    public final TimeRange clock;
    public final ActivityTripRepository activities;
    public final RangeQuery beacons;
    public final ItemRangeSource positions;
    public final DistanceFunction distance;

    public DetectorSource(AppConfig config, TimeRange clock, ActivityTripRepository activities, RangeQuery beacons,
                          ItemRangeSource positions, DistanceFunction distance) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
        this.clock = clock;
        this.activities = activities;
        this.beacons = beacons;
        this.positions = positions;
        this.distance = distance;
    }

    @Override
    public final LookupResult findByKey(String id) {
        long end = clock.getStartMillis();
        long start = end - config.get(BeOutConfig.TIME_INTERVAL).longValue() * 1000;
        boolean found;
        switch (id) {
            case "inVehicle":
                found = activity(new MonitoringCriteria.Activity(ActivityType.IN_VEHICLE, config.get(BeOutConfig.ACTIVITY_THRESHOLD).intValue()), start, end);
                break;
            case "outOfVehicle":
                found = activity(new MonitoringCriteria.Activity(ActivityType.OUT_OF_VEHICLE, config.get(BeOutConfig.ACTIVITY_THRESHOLD).intValue()), start, end);
                break;
            case "beacon":
                found = new BeaconWindowChecker(new MonitoringCriteria.Beacon(config.get(BeOutConfig.MIN_RSSI).intValue(),
                        config.get(BeOutConfig.RSSI_THRESHOLD).intValue(), config.get(BeOutConfig.BEACON_BIN_LENGTH).longValue() * 1000),
                        beacons, new DefaultBeaconRecognizer()).test(start, end);
                break;
            case "cruising":
                found = cruising(new MonitoringCriteria.Cruising(config.get(BeOutConfig.CRUISING_VELOCITY).doubleValue()), start, end);
                break;
            case "locationGap":
                // no position in the last minGapMillis
                long minGap = config.get(BeOutConfig.LOCATION_GAP_MIN_LENGTH_SECONDS).longValue() * 1000;
                found = positions.getItemsInRange(end - minGap, end).isEmpty();
                break;
            default:
                return LookupResult.NotFound.INSTANCE;
        }
        return found ? LookupResult.Success.INSTANCE : LookupResult.NotFound.INSTANCE;
    }

    /** An activity sample of the type at or above the threshold, the window reaching back by the criteria's look-behind. */
    private boolean activity(MonitoringCriteria.Activity criteria, long start, long end) {
        for (ActivityRecord record : activities.findTrips(start - criteria.lookBehind, end)) {
            int confidence = criteria.type == ActivityType.IN_VEHICLE ? record.inVehicle
                    : Math.max(Math.max(record.onFoot, record.walking), Math.max(record.running, record.onBicycle));
            if (confidence >= criteria.threshold) {
                return true;
            }
        }
        return false;
    }

    /** A position and the one two fixes later at cruising speed or faster (km/h), their accuracies counted in. */
    private boolean cruising(MonitoringCriteria.Cruising criteria, long start, long end) {
        List<PositionSample> samples = positions.getItemsInRange(start - criteria.lookBehind, end);
        for (int i = 0; i + 2 < samples.size(); i++) {
            PositionSample p1 = samples.get(i);
            PositionSample p2 = samples.get(i + 2);
            double seconds = (p2.time - p1.time) / 1000.0;
            double travelled = distance.distanceMeters(p2.latitude, p2.longitude, p1.latitude, p1.longitude) - p1.accuracy - p2.accuracy;
            if (seconds > 0 && travelled / seconds >= criteria.cruisingVelocity / 3.6) {
                return true;
            }
        }
        return false;
    }
}
