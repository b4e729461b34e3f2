/*
 * Static pass-throughs to two ViewConfiguration methods, one for hover slop and one for showing
 * menu shortcuts when a keyboard is present.
 */
package app.core;

import android.view.ViewConfiguration;

public final class ViewConfigurationCompat {
    public static int getScaledHoverSlop(ViewConfiguration viewConfiguration) {
        // Returns the platform value unchanged; no fallback is computed.
        return viewConfiguration.getScaledHoverSlop();
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
