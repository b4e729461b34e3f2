/*
 * Re-exports the two default list item margin ids from R.dimen, the same ids that DimenIds also
 * holds.
 */
package eos;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** Dimensions of the server list. */
public final class DimensionIds {
    public static final int eos_ms_eos_default_list_item_margin_horizontal = R.dimen.eos_ms_eos_default_list_item_margin_horizontal;
    public static final int eos_ms_eos_default_list_item_margin_vertical = R.dimen.eos_ms_eos_default_list_item_margin_vertical;
}
