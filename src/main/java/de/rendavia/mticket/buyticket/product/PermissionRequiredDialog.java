package de.rendavia.mticket.buyticket.product;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Sends the user to the app's system settings to grant a permission that was denied for good.
 */
public class PermissionRequiredDialog {

    /**
     * The details screen of this app in the system settings.
     */
    public static Intent createAppSettingsIntent(final Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.getPackageName(), null));
    }
}
