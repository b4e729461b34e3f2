/*
 * Declares every tunable of the exit-detection logic as a static PreferenceSetting: beacon signal
 * thresholds, timer lengths, geofence delays, check-out location limits, test switches and the
 * offline limit. Each setting is built from a stored name, a typed accessor singleton matching its
 * value type, a default, and a dotted config key or null. The static block runs the first time the
 * class is touched, so every field is set before any reader sees it. Readers use the fields
 * directly, and INSTANCE carries no state of its own.
 */
package app.core;

public final class BeOutConfig2 {
    /**
     * Created before the static block runs; it has no members, so the settings are reached only
     * through the static fields.
     */
    public static final BeOutConfig2 INSTANCE = new BeOutConfig2();
    public static final PreferenceSetting<Integer> beaconLeftThreshold;
    public static final PreferenceSetting<Integer> beaconMinRssi;
    public static final PreferenceSetting<Integer> beaconLossRssiDelta;
    public static final PreferenceSetting<Integer> beaconLossDistanceDelta;
    public static final PreferenceSetting<Integer> requiredVehicleBeaconVisibilityDuration;
    public static final PreferenceSetting<Boolean> ignoreIBeacons;
    public static final PreferenceSetting<String> finalBeOutTimeOfDay;
    public static final PreferenceSetting<String> finalBeOutTimeZoneId;
    public static final PreferenceSetting<Integer> operatingStateErrorBeOutThreshold;
    public static final PreferenceSetting<Integer> geofenceBeOutThreshold;
    public static final PreferenceSetting<Integer> geofenceNotificationThreshold;
    public static final PreferenceSetting<Integer> xOutTimerDuration;
    public static final PreferenceSetting<Integer> xOutTimerDelay;
    public static final PreferenceSetting<Integer> xOutTimerCriticalWindow;
    public static final PreferenceSetting<Integer> xOutTimerMinDuration;
    public static final PreferenceSetting<Boolean> xOutTimerBeOutOnTimeOut;
    public static final PreferenceSetting<Long> inactivityDeactivationDelay;
    public static final PreferenceSetting<Boolean> beOutDetectionEnabled;
    public static final PreferenceSetting<Integer> checkOutLocationAccuracy;
    public static final PreferenceSetting<Integer> checkOutLocationTimeout;
    public static final PreferenceSetting<Double> checkOutLocationFakeAccuracy;
    public static final PreferenceSetting<Integer> beOutImminenceThreshold;
    public static final PreferenceSetting<Integer> beOutImminenceTrendThreshold;
    public static final PreferenceSetting<Boolean> testBeOutEnabled;
    public static final PreferenceSetting<Integer> testBeOutDelay;
    public static final PreferenceSetting<Integer> maxOfflineTime;

    static {
        // One accessor instance is shared by every Integer setting, while the Boolean, String,
        // Long and Double settings use their own singletons further down, so the accessor always
        // has to match the generic type.
        SharedPrefsIntAccessor sharedPrefsIntAccessor = SharedPrefsIntAccessor.INSTANCE;
        beaconLeftThreshold = new PreferenceSetting<>("beaconLeftThreshold", sharedPrefsIntAccessor, 20, "client.config.vehicle.exit.message.in.seconds");
        // The default is -80, and its dotted key names dBm.
        beaconMinRssi = new PreferenceSetting<>("beaconMinRssi", sharedPrefsIntAccessor, -80, "client.config.vehicle.exit.weak.rssi.dBm");
        beaconLossRssiDelta = new PreferenceSetting<>("beaconLossRssiDelta", sharedPrefsIntAccessor, 30, "client.config.required.vehicle.out.signal.factor.in.dbm");
        beaconLossDistanceDelta = new PreferenceSetting<>("beaconLossDistanceDelta", sharedPrefsIntAccessor, 200, "client.config.required.vehicle.out.travel.distance.in.m");
        requiredVehicleBeaconVisibilityDuration = new PreferenceSetting<>("requiredVehicleBeaconVisibilityDuration", sharedPrefsIntAccessor, 60, "client.config.ignore.vehicle.beacons.in.seconds");
        BooleanPreferenceAdapter defaultValueProvider2 = BooleanPreferenceAdapter.INSTANCE;
        // A null fourth argument leaves this setting without a dotted key;
        // checkOutLocationFakeAccuracy, testBeOutEnabled and testBeOutDelay are built the same
        // way.
        ignoreIBeacons = new PreferenceSetting<>("ignoreIBeacons", defaultValueProvider2, Boolean.FALSE, null);
        StringPreferenceAdapter stringPreferenceAdapter = StringPreferenceAdapter.INSTANCE;
        // Time of day and zone are kept as two separate strings, "06:00" and a region-style zone
        // id; nothing here parses them, so whoever reads them has to parse both together.
        finalBeOutTimeOfDay = new PreferenceSetting<>("finalBeOutTimeOfDay", stringPreferenceAdapter, "06:00", "client.config.endOfOperations.timeOfDay");
        finalBeOutTimeZoneId = new PreferenceSetting<>("finalBeOutTimeZoneId", stringPreferenceAdapter, "Europe/Berlin", "client.config.endOfOperations.timeZone");
        new PreferenceSetting("", new IntPreferenceStorage(30), 30, null);
        operatingStateErrorBeOutThreshold = new PreferenceSetting<>("operatingStateErrorBeOutThreshold", sharedPrefsIntAccessor, 30, "client.config.operating.state.error.beout.threshold.in.seconds");
        // Both geofence settings default to 0, unlike the positive defaults of the beacon
        // thresholds above.
        geofenceBeOutThreshold = new PreferenceSetting<>("geofenceBeOutThreshold", sharedPrefsIntAccessor, 0, "client.config.geofence.beout.in.seconds");
        geofenceNotificationThreshold = new PreferenceSetting<>("geofenceNotificationThreshold", sharedPrefsIntAccessor, 0, "client.config.geofence.exit.message.in.seconds");
        // Duration and delay both default to 900, which is 15 minutes each in the seconds their
        // keys name; the critical window of 300 and the minimum of 60 come to 5 minutes and 1
        // minute.
        xOutTimerDuration = new PreferenceSetting<>("xOutTimerDuration", sharedPrefsIntAccessor, 900, "client.config.beout.timer.set.timer.in.seconds");
        xOutTimerDelay = new PreferenceSetting<>("xOutTimerDelay", sharedPrefsIntAccessor, 900, "client.config.beout.timer.delay.in.seconds");
        xOutTimerCriticalWindow = new PreferenceSetting<>("xOutTimerCriticalWindow", sharedPrefsIntAccessor, 300, "client.config.beout.timer.notification.in.seconds");
        xOutTimerMinDuration = new PreferenceSetting<>("xOutTimerMinDuration", sharedPrefsIntAccessor, 60, "client.config.xOut.timer.minimum.in.seconds");
        // Stored through the same Boolean adapter as ignoreIBeacons, but defaults to TRUE and has
        // a dotted key.
        xOutTimerBeOutOnTimeOut = new PreferenceSetting<>("xOutTimerBeOutOnTimeOut", defaultValueProvider2, Boolean.TRUE, "client.config.beout.on.timer.expiration");
        // This is the only Long setting, stored through LongPreferenceAdapter, with default -1.
        inactivityDeactivationDelay = new PreferenceSetting<>("inactivityDeactivationDelay", LongPreferenceAdapter.INSTANCE, -1L, "client.config.travelReadiness.inactivityDeactivationDelay");
        beOutDetectionEnabled = new PreferenceSetting<>("beOutDetectionEnabled", defaultValueProvider2, Boolean.TRUE, "client.config.beout.detection.enabled");
        // The defaults of -1 here and for beOutImminenceThreshold, and of 0 for the timeout, are
        // the values a reader sees until something else is stored.
        checkOutLocationAccuracy = new PreferenceSetting<>("checkOutLocationAccuracy", sharedPrefsIntAccessor, -1, "client.config.checkout.location.minAccuracyMeters");
        checkOutLocationTimeout = new PreferenceSetting<>("checkOutLocationTimeout", sharedPrefsIntAccessor, 0, "client.config.checkout.location.timeoutSeconds");
        // The only Double setting, given as a boxed -1.0 through its own accessor.
        checkOutLocationFakeAccuracy = new PreferenceSetting<>("checkOutLocationFakeAccuracy", DoublePreferenceAccessor.INSTANCE, Double.valueOf(-1.0d), null);
        beOutImminenceThreshold = new PreferenceSetting<>("beOutImminenceThreshold", sharedPrefsIntAccessor, -1, "client.config.checkout.allowance.signalThreshold");
        beOutImminenceTrendThreshold = new PreferenceSetting<>("beOutImminenceTrendThreshold", sharedPrefsIntAccessor, 1, "client.config.checkout.allowance.signalTrendThreshold");
        // The test switch is off by default; its delay of 315 is a separate Integer setting, and
        // neither has a dotted key.
        testBeOutEnabled = new PreferenceSetting<>("testBeOutEnabled", defaultValueProvider2, Boolean.FALSE, null);
        testBeOutDelay = new PreferenceSetting<>("testBeOutDelay", sharedPrefsIntAccessor, 315, null);
        // Defaults to 3600; its dotted key names a duration but no unit.
        maxOfflineTime = new PreferenceSetting<>("maxOfflineTime", sharedPrefsIntAccessor, 3600, "client.config.checkin.maxOfflineDuration");
    }
}
