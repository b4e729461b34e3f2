/*
 * Option entry that toggles finding stations by location. Its state combines the
 * CHECKBOX_STATION_GEOLOCATION preference with the coarse location permission. The checkbox reads
 * as on only when the preference is true (the default) and the permission is granted. When on, a
 * tap clears the preference. When off, a tap shows a permission dialog if the permission is
 * missing; otherwise it sets the preference and, if no location provider is enabled, offers the
 * location settings. Both dialogs also send their message to the tracker as an error event.
 */
package de.rendavia.mticket.options.items;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.buyticket.product.PermissionRequiredDialog;
import de.rendavia.mticket.options.BaseOptionFragment;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;
import de.rendavia.mticket.tracking.Tracking;

import eos.StringIds;

/**
 * An object representing an option item used for enabling geolocation
 * support.
 */
public class GeolocationOptionItem extends BaseOptionItem {

    private static final String TAG = "GeolocationOptionItem";

    /**
     * The settings dialog appears only when neither the GPS nor the network provider is enabled.
     */
    private void checkGpsEnabled() {
        if (!isProviderEnabled()) {
            showGpsDialog();
        }
    }

    /**
     * Only the coarse location permission is checked here.
     */
    private boolean checkLocationPermission() {
        return ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isProviderEnabled() {
        final LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough, so a device with only network location enabled gets no
        // dialog.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
               || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public boolean isRequiredLicenceActive(@NonNull final Backend backend) {
        return backend.hasFeatureGeolocationStation();
    }

    /**
     * Displays an alert dialog offering to open the location settings.
     */
    private void showGpsDialog() {
        // The dialog and the settings intent both use the item's context from setContext.
        new AlertDialog.Builder(getContext())
                .setTitle(StringIds.eos_ms_dialog_gps_disabled_title)
                .setMessage(StringIds.eos_ms_dialog_gps_disabled_msg)
                .setNegativeButton(StringIds.eos_ms_dialog_cancel, null)
                .setPositiveButton(StringIds.eos_ms_dialog_settings, (dialog, which) -> {
                    // Cancel has no listener, so only the positive button opens the system
                    // location source settings.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    getContext().startActivity(intent);
                })
                .show();
        // The error event is tracked each time the dialog is shown, whatever the user then picks.
        Tracking.getTracker().trackErrorEvent("global", getContext().getString(StringIds.eos_ms_dialog_gps_disabled_msg));
    }

    private void showPermissionDialog() {
        final DialogInterface.OnClickListener listener = (dialog, which) -> {
            // Both the positive and the neutral button set the preference to true before acting,
            // so once the permission is granted the checkbox reads as on without another tap.
            final boolean permanentlyDenied = which != DialogInterface.BUTTON_NEGATIVE;
            if (permanentlyDenied) {
                SharedPrefs.saveBoolean(getContext(), MobileShopPrefKey.CHECKBOX_STATION_GEOLOCATION, true);
            }
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    // The runtime permission request goes through the option fragment, which
                    // receives its result.
                    getOptionFragment().requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION});
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    // The neutral button opens the app's settings screen through an intent built
                    // by PermissionRequiredDialog.
                    getContext().startActivity(PermissionRequiredDialog.createAppSettingsIntent(getContext()));
                    break;
                // Cancel does nothing beyond closing the dialog.
                default:
                    break;
            }
        };
        new AlertDialog.Builder(getContext())
                .setTitle(StringIds.eos_ms_tickeos_title_need_permission_location)
                .setMessage(StringIds.eos_ms_tickeos_msg_permission_required_findlocationstation)
                .setNegativeButton(StringIds.eos_ms_dialog_cancel, listener)
                .setNeutralButton(StringIds.eos_ms_dialog_settings, listener)
                .setPositiveButton(StringIds.eos_ms_dialog_set, listener)
                .show();
        // Like the GPS dialog, this one tracks its message each time it is shown.
        Tracking.getTracker().trackErrorEvent("global",
                getContext().getString(StringIds.eos_ms_tickeos_msg_permission_required_findlocationstation));
    }

    @Override
    public boolean getCheckboxState() {
        // Example: if the preference is true but the permission was revoked, this returns false,
        // so a tap takes the else branch and shows the permission dialog.
        return SharedPrefs.readBoolean(getContext(), MobileShopPrefKey.CHECKBOX_STATION_GEOLOCATION, true) && checkLocationPermission();
    }

    @Override
    public void onAction(@NonNull final BaseOptionFragment fragment) {
        // The toggle follows the effective state, not the stored preference alone.
        if (getCheckboxState()) {
            SharedPrefs.saveBoolean(getContext(), MobileShopPrefKey.CHECKBOX_STATION_GEOLOCATION, false);
        } else {
            if (!checkLocationPermission()) {
                showPermissionDialog();
            } else {
                // The preference is set before the provider check, so the option stays on even if
                // the user dismisses the GPS dialog.
                SharedPrefs.saveBoolean(getContext(), MobileShopPrefKey.CHECKBOX_STATION_GEOLOCATION, true);

                checkGpsEnabled();
            }
        }
    }

}
