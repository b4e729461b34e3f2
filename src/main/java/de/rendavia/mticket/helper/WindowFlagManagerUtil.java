/*
 * Blocks and unblocks touch input on an activity's window; the window stays untouchable from a set
 * call until clear is called.
 */
package de.rendavia.mticket.helper;

import android.app.Activity;
import android.view.WindowManager;

import de.rendavia.mticket.common.LogCat;

/**
 * Toggles FLAG_NOT_TOUCHABLE on an activity window. A null activity only logs a warning.
 */
public final class WindowFlagManagerUtil {

    private WindowFlagManagerUtil() {
    }

    public static void clearWindowFlagsNotTouchable(Activity activity) {
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            LogCat.w("WindowManager", "Activity is null in Class.");
        }
    }

    public static void setWindowFlagsNotTouchable(Activity activity) {
        if (activity != null) {
            // Passing the flag as both value and mask changes only that bit and leaves the
            // window's other flags as they are.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            LogCat.w("WindowManager", "Activity is null in Class.");
        }
    }
}
