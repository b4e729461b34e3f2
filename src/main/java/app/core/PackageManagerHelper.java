/*
 * Turns an app component on or off through the PackageManager, swallowing any failure.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import androidx.work.Logger;

public final class PackageManagerHelper {
    static {
        Logger.tagWithPrefix("PackageManagerHelper");
    }

    /**
     * The ComponentName combines context's package with the class name, so componentClass must
     * belong to that package; errors such as an unknown component are caught and not rethrown.
     */
    public static void setComponentEnabled(Context context, Class<?> componentClass, boolean enabled) {
        try {
            // 1 = enabled, 2 = disabled; flag 1 keeps the app running
            int state = enabled ? 1 : 2;
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, componentClass.getName()), state, 1);
            Logger.get();
        }
        catch (Exception exception) {
            Logger.get();
        }
    }
}
