/*
 * Fixed default palette constants and a factory that builds a ThemeColors from them. light passes
 * every default to the ThemeColors constructor in its parameter order and uses the caller's
 * primary and onPrimary only where the defaults mask leaves their bit clear. ThemeColorsKt calls
 * it with mask -1, so the composition local falls back to the full default palette.
 */
package app.core;

import androidx.compose.ui.graphics.ColorKt;

public final class ThemeColorDefaults {
    /**
     * Each constant is the long form of a Compose Color built from a 0xAARRGGBB literal; changing
     * one changes every palette light returns.
     */
    public static final long primary = ColorKt.Color(0xFF6750A4);
    public static final long onPrimary = ColorKt.Color(0xFFFFFFFF);
    public static final long secondary = ColorKt.Color(0xFF625B71);
    public static final long onSecondary = ColorKt.Color(0xFFFFFFFF);
    public static final long background = ColorKt.Color(0xFFFFFBFE);
    public static final long onBackground = ColorKt.Color(0xFF1C1B1F);
    public static final long error = ColorKt.Color(0xFFB3261E);
    public static final long errorContainer = ColorKt.Color(0xFFF9DEDC);
    public static final long onErrorContainer = ColorKt.Color(0xFF410E0B);
    public static final long accent = ColorKt.Color(0xFF7D5260);
    public static final long border = ColorKt.Color(0xFF79747E);
    public static final long track = ColorKt.Color(0xFFE7E0EC);
    public static final long textColor = ColorKt.Color(0xFF1C1B1F);
    public static final long errorBackground = ColorKt.Color(0xFFF9DEDC);
    public static final long errorContent = ColorKt.Color(0xFF410E0B);
    public static final long infoBackground = ColorKt.Color(0xFFE8DEF8);
    public static final long infoContent = ColorKt.Color(0xFF1D192B);
    public static final long successBackground = ColorKt.Color(0xFFC8E6C9);
    public static final long successContent = ColorKt.Color(0xFF1B5E20);
    public static final long noticeBackground = ColorKt.Color(0xFFEADDFF);
    public static final long noticeContent = ColorKt.Color(0xFF21005D);

    /**
     * Light colours with the given primary and onPrimary. Bit 0 of defaults keeps the default
     * primary, bit 5 the default onPrimary.
     */
    public static ThemeColors light(long primary, long onPrimary, int defaults) {
        // Arguments are positional and must follow the ThemeColors constructor order exactly;
        // since all are longs, a swapped pair still compiles and quietly exchanges two colours.
        // With defaults 1 the default primary is kept but the caller's onPrimary is used; with 33
        // or -1 both arguments are ignored.
        return new ThemeColors((defaults & 1) != 0 ? ThemeColorDefaults.primary : primary,
                (defaults & 32) != 0 ? ThemeColorDefaults.onPrimary : onPrimary,
                ThemeColorDefaults.secondary, ThemeColorDefaults.onSecondary, ThemeColorDefaults.background, ThemeColorDefaults.onBackground,
                ThemeColorDefaults.error, ThemeColorDefaults.errorContainer, ThemeColorDefaults.onErrorContainer, ThemeColorDefaults.accent,
                ThemeColorDefaults.border, ThemeColorDefaults.track, ThemeColorDefaults.textColor, ThemeColorDefaults.errorBackground,
                ThemeColorDefaults.errorContent, ThemeColorDefaults.infoBackground, ThemeColorDefaults.infoContent, ThemeColorDefaults.successBackground,
                ThemeColorDefaults.successContent, ThemeColorDefaults.noticeBackground, ThemeColorDefaults.noticeContent);
    }
}
