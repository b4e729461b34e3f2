/*
 * Colour constants for a dark theme. Each is an ARGB int that Compose's Color packs into a long,
 * which is the JVM form of a Compose Color. Most come in pairs, a fill and the content drawn on
 * it, for example errorBackground with errorContent and successBackground with successContent. The
 * private constructor prevents instances.
 */
package app.core;

import androidx.compose.ui.graphics.ColorKt;

public final class DarkThemeColors {
    public static final long primary = ColorKt.Color(0xFFD0BCFF);
    public static final long onPrimary = ColorKt.Color(0xFF381E72);
    public static final long secondary = ColorKt.Color(0xFFCCC2DC);
    public static final long onSecondary = ColorKt.Color(0xFF332D41);
    public static final long background = ColorKt.Color(0xFF1C1B1F);
    public static final long onBackground = ColorKt.Color(0xFFE6E1E5);
    public static final long error = ColorKt.Color(0xFFF2B8B5);
    public static final long errorContainer = ColorKt.Color(0xFF8C1D18);
    public static final long onErrorContainer = ColorKt.Color(0xFFF9DEDC);
    public static final long accent = ColorKt.Color(0xFFEFB8C8);
    public static final long border = ColorKt.Color(0xFF938F99);
    public static final long track = ColorKt.Color(0xFF49454F);
    /**
     * Holds the same value as onBackground.
     */
    public static final long textColor = ColorKt.Color(0xFFE6E1E5);
    /**
     * This and errorContent repeat the values of errorContainer and onErrorContainer.
     */
    public static final long errorBackground = ColorKt.Color(0xFF8C1D18);
    public static final long errorContent = ColorKt.Color(0xFFF9DEDC);
    public static final long infoBackground = ColorKt.Color(0xFF4A4458);
    public static final long infoContent = ColorKt.Color(0xFFE8DEF8);
    public static final long successBackground = ColorKt.Color(0xFF1B5E20);
    public static final long successContent = ColorKt.Color(0xFFC8E6C9);
    public static final long noticeBackground = ColorKt.Color(0xFF4F378B);
    public static final long noticeContent = ColorKt.Color(0xFFEADDFF);

    private DarkThemeColors() {
    }
}
