package eos;

import android.content.Context;

/** App helpers of the car rental view. */
public final class AppUtils {

    /** The package under which the app's resources are looked up by name. */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
