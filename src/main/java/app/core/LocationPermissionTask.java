/*
 * Option item that toggles station finding by location, stored as a boolean preference. It counts
 * as selected only when the preference is on and coarse location permission is granted; bindView
 * flips that state, using dialogs to ask for permission or to point to location settings when
 * switching on cannot fully succeed. It is offered only when the backend config has a station
 * locator.
 */
package app.core;

import android.location.LocationManager;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.core.content.PermissionChecker;

public class LocationPermissionTask extends BaseOptionItem {
    @Override
    public final boolean isSelectable() {
        // The preference defaults to true, so an unset preference reads as selected once
        // permission exists.
        return PreferencesHelper.getBoolean2(context, PreferenceKey.CHECKBOX_STATION_GEOLOCATION, true) && PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PermissionChecker.PERMISSION_GRANTED;
    }

    @Override
    public final boolean isAvailable(BackendConfig config) {
        return config.hasStationLocator();
    }

    @Override
    public final void bindView(InfoOptionFragment fragment) {
        if (isSelectable()) {
            PreferencesHelper.putBoolean3(context, PreferenceKey.CHECKBOX_STATION_GEOLOCATION, false);
        } else {
            // Without permission the preference is left untouched, and a dialog with set, cancel
            // and settings buttons, all sharing one listener, handles the choice.
            if ((PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PermissionChecker.PERMISSION_GRANTED) == false) {
                DialogClickListener listener = new DialogClickListener(3, this);
                EosAlertDialogBuilder builder = ErrorDialogFactory.create(this.context, R.string.eos_ms_tickeos_msg_permission_required_findlocationstation);
                builder.setTitle(R.string.eos_ms_tickeos_title_need_permission_location);
                builder.setPositiveButton(R.string.eos_ms_dialog_set, listener);
                builder.setNegativeButton(R.string.eos_ms_dialog_cancel, listener);
                builder.setNeutralButton(R.string.eos_ms_dialog_settings, listener);
                builder.show();
            } else {
                PreferencesHelper.putBoolean3(context, PreferenceKey.CHECKBOX_STATION_GEOLOCATION, true);
                LocationManager service = (LocationManager) this.context.getSystemService("location");
                // With a GPS or network provider enabled nothing more is needed; otherwise a
                // dialog offers the location settings.
                if (service.isProviderEnabled("gps") || service.isProviderEnabled("network")) {
                    return;
                }
                EosAlertDialogBuilder builder = ErrorDialogFactory.create(context, R.string.eos_ms_dialog_gps_disabled_msg);
                builder.setTitle(R.string.eos_ms_dialog_gps_disabled_title);
                builder.setPositiveButton(R.string.eos_ms_dialog_cancel, null);
                builder.setNeutralButton(R.string.eos_ms_dialog_settings, new DialogClickListener9(10, this));
                builder.show();
            }
        }
    }
}
