package de.rendavia.mticket.helper;

import android.os.Build;
import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * Haptic feedback on the shop's screens.
 */
public final class HapticFeedbackHandler {

    private HapticFeedbackHandler() {
    }

    /**
     * Lets the device signal a failed action, e.g. a rejected input; a null view (a fragment
     * without view) gives no feedback.
     */
    public static void performErrorFeedback(View view) {
        if (view == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.performHapticFeedback(HapticFeedbackConstants.REJECT);
        } else {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        }
    }
}
