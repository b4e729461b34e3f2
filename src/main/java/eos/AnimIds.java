/*
 * Re-exports four animation resource ids of the app's R class as static int constants: two
 * list-element slide-ins and a slide-in and slide-out pair for whole screens.
 */
package eos;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** Animations of the shop screens. */
public final class AnimIds {
    public static final int eos_ms_list_element_slide_in_left = R.anim.eos_ms_list_element_slide_in_left;
    public static final int eos_ms_list_element_slide_in_right = R.anim.eos_ms_list_element_slide_in_right;
    public static final int eos_ms_slide_in_right = R.anim.eos_ms_slide_in_right;
    public static final int eos_ms_slide_out_left = R.anim.eos_ms_slide_out_left;
}
