package eos;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** Colours of the title bar. */
public final class Colors {
    public static final int tickeos_header_button = R.color.tickeos_header_button;
}
