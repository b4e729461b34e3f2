/*
 * Static helper that turns on light status-bar appearance, passing that flag as both value and
 * mask so other appearance bits stay unchanged.
 */
package app.core;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper {

    public static void setLightStatusBar(final WindowInsetsController insetsController) {
        insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
