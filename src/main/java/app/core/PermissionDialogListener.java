/*
 * Click handler for two permission dialogs. For kinds 0 and 1 it records the station-geolocation
 * preference and then, by button, asks for location, requests it directly or opens app settings.
 * For kind 2 it keeps the picked image URI and asks for the media-images permission.
 */
package app.core;

import android.Manifest;
import android.content.DialogInterface;
import android.net.Uri;

import de.rendavia.mticket.buyticket.product.PermissionRequiredDialog;

/**
 * Dialog button listener that goes on to a permission request; kind chooses the target's type.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Uri uri;

    public PermissionDialogListener(int kind, Object target, Uri uri) {
        this.kind = kind;
        this.target = target;
        this.uri = uri;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
            case 1: {
                LocationViewType field = (LocationViewType) this.target;
                // The flag is stored as true for every button except the positive one.
                PreferencesHelper.putBoolean3(field.getContext2(), PreferenceKey.CHECKBOX_STATION_GEOLOCATION, which != DialogInterface.BUTTON_POSITIVE);
                // Neutral: kind 0 adds a fine-location permission request and kind 1 calls
                // requestLocation(true). Negative opens app settings with request code 0. Positive
                // does nothing further.
                if (which == DialogInterface.BUTTON_NEUTRAL && this.kind == 0) {
                    field.fieldManager.fragment.addPermissionRequest(Manifest.permission.ACCESS_FINE_LOCATION);
                } else if (which == DialogInterface.BUTTON_NEUTRAL) {
                    field.requestLocation(true);
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    field.startActivityForResult(PermissionRequiredDialog.createAppSettingsIntent(field.getContext2()), 0);
                }
                return;
            }
            case 2: {
                // The picked image is kept so lock() loads it once the permission flow returns.
                ProfileImageViewType field = (ProfileImageViewType) this.target;
                field.selectedUri = this.uri;
                // Runs the same way for any button the dialog reports.
                field.fieldManager.fragment.addPermissionRequest(Manifest.permission.READ_MEDIA_IMAGES);
                return;
            }
        }
    }
}
