/*
 * Re-exports two colour resource ids of the app's R class as static int constants.
 */
package eos;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** Colours of the invocation list. */
public final class ColorIds {
    public static final int eos_ui_error = R.color.eos_ui_error;
    public static final int eos_ui_grey_100 = R.color.eos_ui_grey_100;
}
