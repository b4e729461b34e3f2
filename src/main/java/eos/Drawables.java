/*
 * Re-exports three drawable ids from R as int constants named like the resources: a button
 * background and two title bar backgrounds.
 */
package eos;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** Drawables of the title bar. */
public final class Drawables {
    public static final int eoslib_button_background = R.drawable.eoslib_button_background;
    public static final int titlebar_background = R.drawable.titlebar_background;
    public static final int titlebar_background_color = R.drawable.titlebar_background_color;
}
