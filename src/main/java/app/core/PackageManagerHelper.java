package app.core;

import android.content.ComponentName;
import android.content.Context;

public final class PackageManagerHelper {
    static {
        Logger2.tagWithPrefix("PackageManagerHelper");
    }

    /**
     * ComponentName takes its package from context, so componentClass must be a component of this
     * app.
     */
    public static void setComponentEnabled(Context context, Class<?> componentClass, boolean enabled) {
        try {
            // 1 = enabled, 2 = disabled; flag 1 keeps the app running
            int state = enabled ? 1 : 2;
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, componentClass.getName()), state, 1);
            Logger2.get();
        }
        catch (Exception exception) {
            Logger2.get();
        }
    }
}
