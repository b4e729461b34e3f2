package eos;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** Raw resource that names the package of the app resources. */
public final class ResourceIds {
    public static final int eos_ms_info_options = R.raw.eos_ms_info_options;
}
