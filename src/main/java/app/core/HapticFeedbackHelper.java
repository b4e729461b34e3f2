/*
 * Plays a virtual-key haptic tap on a view, ignoring the global haptic setting, and does nothing
 * when the view is null.
 */
package app.core;

import android.view.HapticFeedbackConstants;
import android.view.View;

public final class HapticFeedbackHelper {

    public static void performHaptic(View view) {
        if (view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            int i = Logger2.level;
        }
    }
}
