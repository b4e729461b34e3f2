/*
 * Clears only the light status bar flag, leaving the other system bar appearance flags unchanged.
 */
package app.core;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper2
{
    public static void clearLightStatusBars(final WindowInsetsController windowInsetsController) {
        // 8 is APPEARANCE_LIGHT_STATUS_BARS
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }
}
