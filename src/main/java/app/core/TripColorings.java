/*
 * Maps transport modes to TripColoringInfo values. Every entry uses the same primary and
 * on-primary color attributes, so the modes differ only in their optional drawable. Seven distinct
 * instances exist (DEFAULT, BUS, TRAM, SUBWAY, SUBURBAN_TRAIN, REGIONAL_TRAIN,
 * LONG_DISTANCE_TRAIN), and every other name is an alias, so a reference comparison treats aliases
 * as equal.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class TripColorings {
    public static final TripColorings INSTANCE = new TripColorings();

    /**
     * DEFAULT passes null as its drawable. OTHER, TAXI, FERRY, SHIP and every COLORING_ entry
     * reuse this same instance.
     */
    public static final TripColoringInfo DEFAULT = new TripColoringInfo(R.attr.eosUiColorPrimary, R.attr.eosUiColorOnPrimary, null);
    /**
     * Each alias reads a field declared above it. A qualified reference to a field declared
     * further down would read null during class initialization, so keep the order when adding
     * entries.
     */
    public static final TripColoringInfo OTHER = DEFAULT;
    public static final TripColoringInfo TAXI = DEFAULT;
    public static final TripColoringInfo FERRY = DEFAULT;
    /**
     * SHIP points to FERRY, which is DEFAULT, so SHIP == DEFAULT holds as well.
     */
    public static final TripColoringInfo SHIP = FERRY;
    public static final TripColoringInfo BUS = new TripColoringInfo(R.attr.eosUiColorPrimary, R.attr.eosUiColorOnPrimary, R.drawable.eos_ui_ic_signet_bus);
    public static final TripColoringInfo ON_DEMAND_BUS = BUS;
    public static final TripColoringInfo TRAM = new TripColoringInfo(R.attr.eosUiColorPrimary, R.attr.eosUiColorOnPrimary, R.drawable.eos_ui_ic_signet_tram);
    public static final TripColoringInfo LIGHT_RAIL = TRAM;
    public static final TripColoringInfo SUBWAY = new TripColoringInfo(R.attr.eosUiColorPrimary, R.attr.eosUiColorOnPrimary, R.drawable.eos_ui_ic_transport_subway);
    public static final TripColoringInfo UNDERGROUND = SUBWAY;
    public static final TripColoringInfo SUBURBAN_TRAIN = new TripColoringInfo(R.attr.eosUiColorPrimary, R.attr.eosUiColorOnPrimary, R.drawable.eos_ui_ic_signet_sbahn);
    public static final TripColoringInfo S_BAHN = SUBURBAN_TRAIN;
    public static final TripColoringInfo REGIONAL_TRAIN = new TripColoringInfo(R.attr.eosUiColorPrimary, R.attr.eosUiColorOnPrimary, R.drawable.eos_ui_ic_signet_re);
    public static final TripColoringInfo REGIONAL = REGIONAL_TRAIN;
    /**
     * TRAIN resolves to the regional train entry, not LONG_DISTANCE_TRAIN; only IC aliases the
     * long-distance entry.
     */
    public static final TripColoringInfo TRAIN = REGIONAL_TRAIN;
    public static final TripColoringInfo LONG_DISTANCE_TRAIN = new TripColoringInfo(R.attr.eosUiColorPrimary, R.attr.eosUiColorOnPrimary, R.drawable.eos_ui_ic_signet_ice);
    public static final TripColoringInfo IC = LONG_DISTANCE_TRAIN;

    /**
     * All eight COLORING_ entries are DEFAULT, so none of them carries a drawable.
     */
    public static final TripColoringInfo COLORING_1_O = DEFAULT;
    public static final TripColoringInfo COLORING_2_3 = DEFAULT;
    public static final TripColoringInfo COLORING_4 = DEFAULT;
    public static final TripColoringInfo COLORING_5 = DEFAULT;
    public static final TripColoringInfo COLORING_6 = DEFAULT;
    public static final TripColoringInfo COLORING_7 = DEFAULT;
    public static final TripColoringInfo COLORING_9 = DEFAULT;
    public static final TripColoringInfo COLORING_DEFAULT = DEFAULT;
}
