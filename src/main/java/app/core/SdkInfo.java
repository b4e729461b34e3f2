/*
 * Captures the context and the app's own versionName once, at construction.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

public final class SdkInfo {
    public final Context context;
    public final String appVersion;

    public SdkInfo(Context context) {
        this.context = context;
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, appVersion ends up null; versionName itself may also
            // be null.
            version = null;
        }
        this.appVersion = version;
    }
}
