/*
 * Declares tunable settings as static PreferenceSetting constants. Each is built from a preference
 * name, an adapter for its value type, a default, and either null or a dotted
 * client.config.beout.local path. The P_ and S_ constants come in travelling and not-travelling
 * pairs for five groups: beacon, out of vehicle, in vehicle, cruising and location gap. The class
 * holds no instance state, so callers read the constants statically.
 */
package app.core;

public final class BeOutConfig {
    /**
     * The instance this class creates for itself; every member is static, so it carries no state
     * of its own.
     */
    public static final BeOutConfig INSTANCE = new BeOutConfig();
    /**
     * Arguments are, in order: the preference name, the adapter for the value type, the default
     * and an optional config path. The adapter has to match the generic parameter, so Boolean
     * settings use BooleanPreferenceAdapter, Long ones LongPreferenceAdapter, Integer ones
     * SharedPrefsIntAccessor and Double ones DoublePreferenceAccessor.
     */
    public static final PreferenceSetting<Boolean> KEEP_BE_OUT_SIGNAL_UPDATES =
            new PreferenceSetting<>("keepBeOutSignalUpdates", BooleanPreferenceAdapter.INSTANCE, Boolean.FALSE, null);
    /**
     * Like the setting above, this has only a preference name, a false default and no config path.
     */
    public static final PreferenceSetting<Boolean> HISTORY_ENABLED =
            new PreferenceSetting<>("probBeOutStateHistoryEnabled", BooleanPreferenceAdapter.INSTANCE, Boolean.FALSE, null);
    /**
     * The L suffix makes the default a Long; a bare 30 would box to Integer and no longer fit
     * PreferenceSetting<Long>.
     */
    public static final PreferenceSetting<Long> TIME_INTERVAL =
            new PreferenceSetting<>("timeInterval", LongPreferenceAdapter.INSTANCE, 30L, null);
    /**
     * MAX_SIGNAL and SIGNAL_BE_OUT_THRESHOLD share the default 2000, so by default the threshold
     * equals the maximum.
     */
    public static final PreferenceSetting<Integer> MAX_SIGNAL =
            new PreferenceSetting<>("maxSignal", SharedPrefsIntAccessor.INSTANCE, 2000, "client.config.beout.local.default.signal.max");
    public static final PreferenceSetting<Integer> SIGNAL_BE_OUT_THRESHOLD =
            new PreferenceSetting<>("signalBeOutThreshold", SharedPrefsIntAccessor.INSTANCE, 2000, "client.config.beout.local.default.signal.threshold");
    /**
     * The trailing dot makes 18. a double literal, so it boxes to Double as the declared type
     * requires.
     */
    public static final PreferenceSetting<Double> CRUISING_VELOCITY =
            new PreferenceSetting<>("cruisingVelocity", DoublePreferenceAccessor.INSTANCE, 18., "client.config.beout.local.cruising.velocityKpH");
    /**
     * The default 45L is a Long; the name and config path both give the unit as seconds.
     */
    public static final PreferenceSetting<Long> LOCATION_GAP_MIN_LENGTH_SECONDS =
            new PreferenceSetting<>("locationGapMinLengthSeconds", LongPreferenceAdapter.INSTANCE, 45L, "client.config.beout.local.locationGap.gapMinLengthSeconds");
    public static final PreferenceSetting<Integer> ACTIVITY_THRESHOLD =
            new PreferenceSetting<>("activityThreshold", SharedPrefsIntAccessor.INSTANCE, 50, null);
    public static final PreferenceSetting<Long> BEACON_BIN_LENGTH =
            new PreferenceSetting<>("beaconBinLength", LongPreferenceAdapter.INSTANCE, 10L, null);
    /**
     * Both RSSI settings default to negative integers, with the minimum of -120 lying below the
     * threshold of -80.
     */
    public static final PreferenceSetting<Integer> MIN_RSSI =
            new PreferenceSetting<>("minRssi", SharedPrefsIntAccessor.INSTANCE, -120, null);
    public static final PreferenceSetting<Integer> RSSI_THRESHOLD =
            new PreferenceSetting<>("rssiThreshold", SharedPrefsIntAccessor.INSTANCE, -80, "client.config.beout.local.beacon.rssiThreshold");
    /**
     * From here the P_ settings hold Double defaults between 0 and 1, and the S_ settings hold
     * signed Integer defaults. Each group gives one pair for travelling and one for not
     * travelling, and the config paths mirror that as .pTravelling, .sTravelling and so on.
     */
    public static final PreferenceSetting<Double> P_BEACON_TRAVELLING =
            new PreferenceSetting<>("pBeaconTravelling", DoublePreferenceAccessor.INSTANCE, .6, "client.config.beout.local.beacon.pTravelling");
    public static final PreferenceSetting<Integer> S_BEACON_TRAVELLING =
            new PreferenceSetting<>("sBeaconTravelling", SharedPrefsIntAccessor.INSTANCE, -75, "client.config.beout.local.beacon.sTravelling");
    public static final PreferenceSetting<Double> P_BEACON_NOT_TRAVELLING =
            new PreferenceSetting<>("pBeaconNotTravelling", DoublePreferenceAccessor.INSTANCE, .3, "client.config.beout.local.beacon.pNotTravelling");
    public static final PreferenceSetting<Integer> S_BEACON_NOT_TRAVELLING =
            new PreferenceSetting<>("sBeaconNotTravelling", SharedPrefsIntAccessor.INSTANCE, 50, "client.config.beout.local.beacon.sNotTravelling");
    /**
     * The out-of-vehicle and in-vehicle pairs below sit under the activity branch of the config
     * path rather than under a group of their own.
     */
    public static final PreferenceSetting<Double> P_OUT_OF_VEHICLE_TRAVELLING =
            new PreferenceSetting<>("pOutOfVehicleTravelling", DoublePreferenceAccessor.INSTANCE, .05, "client.config.beout.local.activity.outOfVehicle.pTravelling");
    public static final PreferenceSetting<Integer> S_OUT_OF_VEHICLE_TRAVELLING =
            new PreferenceSetting<>("sOutOfVehicleTravelling", SharedPrefsIntAccessor.INSTANCE, 0, "client.config.beout.local.activity.outOfVehicle.sTravelling");
    public static final PreferenceSetting<Double> P_OUT_OF_VEHICLE_NOT_TRAVELLING =
            new PreferenceSetting<>("pOutOfVehicleNotTravelling", DoublePreferenceAccessor.INSTANCE, .3, "client.config.beout.local.activity.outOfVehicle.pNotTravelling");
    public static final PreferenceSetting<Integer> S_OUT_OF_VEHICLE_NOT_TRAVELLING =
            new PreferenceSetting<>("sOutOfVehicleNotTravelling", SharedPrefsIntAccessor.INSTANCE, 50, "client.config.beout.local.activity.outOfVehicle.sNotTravelling");
    public static final PreferenceSetting<Double> P_IN_VEHICLE_TRAVELLING =
            new PreferenceSetting<>("pInVehicleTravelling", DoublePreferenceAccessor.INSTANCE, .2, "client.config.beout.local.activity.inVehicle.pTravelling");
    public static final PreferenceSetting<Integer> S_IN_VEHICLE_TRAVELLING =
            new PreferenceSetting<>("sInVehicleTravelling", SharedPrefsIntAccessor.INSTANCE, -50, "client.config.beout.local.activity.inVehicle.sTravelling");
    public static final PreferenceSetting<Double> P_IN_VEHICLE_NOT_TRAVELLING =
            new PreferenceSetting<>("pInVehicleNotTravelling", DoublePreferenceAccessor.INSTANCE, .05, "client.config.beout.local.activity.inVehicle.pNotTravelling");
    public static final PreferenceSetting<Integer> S_IN_VEHICLE_NOT_TRAVELLING =
            new PreferenceSetting<>("sInVehicleNotTravelling", SharedPrefsIntAccessor.INSTANCE, 0, "client.config.beout.local.activity.inVehicle.sNotTravelling");
    /**
     * These share the cruising config branch with CRUISING_VELOCITY above.
     */
    public static final PreferenceSetting<Double> P_CRUISING_TRAVELLING =
            new PreferenceSetting<>("pCruisingTravelling", DoublePreferenceAccessor.INSTANCE, .6, "client.config.beout.local.cruising.pTravelling");
    public static final PreferenceSetting<Integer> S_CRUISING_TRAVELLING =
            new PreferenceSetting<>("sCruisingTravelling", SharedPrefsIntAccessor.INSTANCE, -75, "client.config.beout.local.cruising.sTravelling");
    public static final PreferenceSetting<Double> P_CRUISING_NOT_TRAVELLING =
            new PreferenceSetting<>("pCruisingNotTravelling", DoublePreferenceAccessor.INSTANCE, .3, "client.config.beout.local.cruising.pNotTravelling");
    public static final PreferenceSetting<Integer> S_CRUISING_NOT_TRAVELLING =
            new PreferenceSetting<>("sCruisingNotTravelling", SharedPrefsIntAccessor.INSTANCE, 75, "client.config.beout.local.cruising.sNotTravelling");
    /**
     * Only this group's two P_ defaults sum to 1 (.99 and .01); the beacon pair, for example,
     * gives .6 and .3.
     */
    public static final PreferenceSetting<Double> P_LOCATION_GAP_TRAVELLING =
            new PreferenceSetting<>("pLocationGapTravelling", DoublePreferenceAccessor.INSTANCE, .99, "client.config.beout.local.locationGap.pTravelling");
    public static final PreferenceSetting<Integer> S_LOCATION_GAP_TRAVELLING =
            new PreferenceSetting<>("sLocationGapTravelling", SharedPrefsIntAccessor.INSTANCE, -50, "client.config.beout.local.locationGap.sTravelling");
    public static final PreferenceSetting<Double> P_LOCATION_GAP_NOT_TRAVELLING =
            new PreferenceSetting<>("pLocationGapNotTravelling", DoublePreferenceAccessor.INSTANCE, .01, "client.config.beout.local.locationGap.pNotTravelling");
    public static final PreferenceSetting<Integer> S_LOCATION_GAP_NOT_TRAVELLING =
            new PreferenceSetting<>("sLocationGapNotTravelling", SharedPrefsIntAccessor.INSTANCE, 0, "client.config.beout.local.locationGap.sNotTravelling");
    /**
     * Both last-station-interval settings are Integers read through SharedPrefsIntAccessor and
     * both default to 0.
     */
    public static final PreferenceSetting<Integer> LAST_STATION_INTERVAL_QUERY_MAX_SIGNAL_CHANGE =
            new PreferenceSetting<>("lastStationIntervalQueryMaxSignalChange", SharedPrefsIntAccessor.INSTANCE, 0, "client.config.beout.local.lastStationInterval.maximumSignalChange");
    public static final PreferenceSetting<Integer> LAST_STATION_INTERVAL_QUERY_MAX_SIGNAL =
            new PreferenceSetting<>("lastStationIntervalQueryMaxSignal", SharedPrefsIntAccessor.INSTANCE, 0, "client.config.beout.local.lastStationInterval.maximumSignal");
}
