package eos;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** Raw resources read by the backend loader and the resource helper. */
public final class IdResources2 {
    public static final int eos_ms_info_options = R.raw.eos_ms_info_options;
    public static final int parsed_licenses = R.raw.parsed_licenses;
}
