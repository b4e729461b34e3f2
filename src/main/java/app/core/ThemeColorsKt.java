/*
 * Composition local for ThemeColors; a tree with no provider gets the full default palette from
 * ThemeColorDefaults.light with mask -1, and a newly provided value recomposes the whole subtree
 * below it.
 */
package app.core;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ThemeColorsKt {
    public static final ProvidableCompositionLocal<ThemeColors> LocalThemeColors =
            CompositionLocalKt.staticCompositionLocalOf(() -> ThemeColorDefaults.light(0L, 0L, -1));
}
