/*
 * Static helpers for window insets: an empty method and a switch to light status bars.
 */
package app.core;

import android.view.WindowInsetsController;

public final class StatusBarHelper {
    public static void noOp() {
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // The value and the mask are the same flag, so only that flag is set and the other
        // appearance flags keep their state.
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
