package app.core;

import android.content.Context;
import android.widget.Toast;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class ToastFactory {

    /**
     * Type 1 says location services are off; any other type says the location was not found.
     */
    public static Toast create(Context context, int messageType) {
        int message = messageType == 1 ? R.string.eos_ms_dialog_gps_disabled_msg : R.string.location_not_found;
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
