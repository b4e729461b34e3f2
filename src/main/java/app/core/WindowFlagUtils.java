/*
 * Blocks or restores touch input on an activity's window by toggling FLAG_NOT_TOUCHABLE, logging a
 * warning instead of failing when the activity is null.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;
import android.view.WindowManager;

public class WindowFlagUtils {

    public static void enableTouch(FragmentActivity activity) {
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            Logger2.warn("WindowManager",
                    "Activity is null in Class.");
        }
    }

    public static void disableTouch(FragmentActivity activity) {
        if (activity != null) {
            // Passing the flag as both value and mask sets only that bit and leaves other window
            // flags untouched.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            Logger2.warn("WindowManager",
                    "Activity is null in Class.");
        }
    }
}
