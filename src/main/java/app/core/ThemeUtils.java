/*
 * Offers a static shortcut that rebases a given Android theme.
 */
package app.core;

import android.content.res.Resources;

public final class ThemeUtils {
    public static void rebaseTheme(Resources.Theme theme) {
        theme.rebase();
    }
}
