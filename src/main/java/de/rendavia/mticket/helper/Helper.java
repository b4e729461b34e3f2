package de.rendavia.mticket.helper;

import app.core.BuildField;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import eos.StringIds;

public class Helper {
    private static final String TAG = "Helper";
    private static final String MULTIBACKEND = "multibackend";

    /**
     * tries to get the application name of the app using the ms, e.g. "TicketShop"
     *
     * @param context the context
     * @return application name
     */
    public static String getHostAppName(Context context) {
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        // NameNotFoundException leaves this null, which makes the method return an empty string.
        ApplicationInfo applicationInformation = null;
        try {
            applicationInformation = packageManager.getApplicationInfo(
                    context.getApplicationContext().getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException ignored) {
        }
        final String applicationName = (String) (applicationInformation != null ? packageManager
                .getApplicationLabel(applicationInformation) : "");
        return applicationName;
    }

    /**
     * @param context The Context
     * @return the mobile shop app name from the resources
     */
    public static String getMobileShopAppName(Context context) {
        return context.getResources().getString(StringIds.eos_ms_tickeos_app_name);
    }

    /**
     * Retrieves the Android Library version
     *
     * @return the Android Library version
     */
    public static String getMobileShopVersionName(@NonNull Context context) {
        // Read from manifest meta-data under the VERSION key, not from the host app's own version.
        return ManifestMetaDataSourceKt.getMetaData(context, BuildField.VERSION);
    }

    /**
     * Fixed values: callers always see a release build.
     */
    public static String getBuildType() {
        return "release";
    }

    /**
     * Always false, so callers always see a single backend.
     */
    public static boolean isMultibackend() {
        return false;
    }
}
