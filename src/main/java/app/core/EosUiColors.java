/*
 * Immutable set of fifty theme colors, each a long holding a packed Compose color.
 * EosUiThemedContent builds one per theme key from theme attributes and palette fallbacks, and it
 * is read by name, for example colors.fontPrimary as the default content color.
 */
package app.core;

public final class EosUiColors {
    /**
     * Any field filled from a theme attribute holds Color2.Unspecified when the theme leaves that
     * attribute unset.
     */
    public final long onSecondary;
    public final long onWarning;
    public final long onSurface;
    public final long onSuccessContainer;
    public final long onSuccess;
    public final long grey400;
    public final long onWarningContainer;
    public final long grey500;
    public final long errorStackTop;
    public final long fontPrimary;
    public final long fontSecondary;
    public final long fontTertiary;
    public final long grey100;
    public final long grey200;
    /**
     * Taken from LightColorPalette or DarkColorPalette rather than from a theme attribute, chosen
     * by the theme's light flag.
     */
    public final long fallback;
    /**
     * Chosen the same way as fallback, from the light or dark palette.
     */
    public final long fallbackVariant;
    public final long errorContainer;
    public final long errorStackBottom;
    public final long primary;
    public final long primary100;
    public final long grey600;
    public final long primaryContainer;
    public final long primary200;
    public final long warningContainer;
    public final long warningStackBottom;
    public final long onPrimary;
    public final long white;
    public final long warningStackTop;
    public final long background;
    public final long black;
    public final long grey300;
    public final long error;
    public final long successContainer;
    public final long info;
    public final long successStackBottom;
    public final long infoContainer;
    public final long transparent;
    public final long onErrorContainer;
    public final long successStackTop;
    public final long onBackground;
    public final long warning;
    public final long onInfoContainer;
    public final long secondaryContainer;
    public final long grey800;
    public final long surface;
    public final long onError;
    public final long success;
    public final long grey900;
    public final long secondary;
    public final long grey700;

    /**
     * All fifty parameters are long and positional, so swapped arguments still compile. The call
     * in EosUiThemedContent must pass them in exactly this order, where the fifteenth and
     * sixteenth slots take palette colors instead of attributes.
     */
    public EosUiColors(long onSecondary, long onWarning, long onSurface, long onSuccessContainer, long onSuccess,
            long grey400, long onWarningContainer, long grey500, long errorStackTop, long fontPrimary,
            long fontSecondary, long fontTertiary, long grey100, long grey200, long fallback,
            long fallbackVariant, long errorContainer, long errorStackBottom, long primary, long primary100,
            long grey600, long primaryContainer, long primary200, long warningContainer,
            long warningStackBottom, long onPrimary, long white, long warningStackTop, long background,
            long black, long grey300, long error, long successContainer, long info, long successStackBottom,
            long infoContainer, long transparent, long onErrorContainer, long successStackTop,
            long onBackground, long warning, long onInfoContainer, long secondaryContainer, long grey800,
            long surface, long onError, long success, long grey900, long secondary, long grey700) {
        // Each field is assigned once here and has no setter, so a theme change produces a new
        // instance rather than altering this one.
        this.onSecondary = onSecondary;
        this.onWarning = onWarning;
        this.onSurface = onSurface;
        this.onSuccessContainer = onSuccessContainer;
        this.onSuccess = onSuccess;
        this.grey400 = grey400;
        this.onWarningContainer = onWarningContainer;
        this.grey500 = grey500;
        this.errorStackTop = errorStackTop;
        // fontPrimary is what ThemedContent provides as the content color around its content.
        this.fontPrimary = fontPrimary;
        this.fontSecondary = fontSecondary;
        this.fontTertiary = fontTertiary;
        this.grey100 = grey100;
        this.grey200 = grey200;
        this.fallback = fallback;
        this.fallbackVariant = fallbackVariant;
        this.errorContainer = errorContainer;
        this.errorStackBottom = errorStackBottom;
        this.primary = primary;
        this.primary100 = primary100;
        this.grey600 = grey600;
        this.primaryContainer = primaryContainer;
        this.primary200 = primary200;
        this.warningContainer = warningContainer;
        this.warningStackBottom = warningStackBottom;
        this.onPrimary = onPrimary;
        this.white = white;
        this.warningStackTop = warningStackTop;
        this.background = background;
        this.black = black;
        this.grey300 = grey300;
        this.error = error;
        this.successContainer = successContainer;
        this.info = info;
        this.successStackBottom = successStackBottom;
        this.infoContainer = infoContainer;
        this.transparent = transparent;
        this.onErrorContainer = onErrorContainer;
        this.successStackTop = successStackTop;
        this.onBackground = onBackground;
        this.warning = warning;
        this.onInfoContainer = onInfoContainer;
        this.secondaryContainer = secondaryContainer;
        this.grey800 = grey800;
        this.surface = surface;
        this.onError = onError;
        this.success = success;
        this.grey900 = grey900;
        this.secondary = secondary;
        // grey700 is the last parameter and is filled from attribute index 15 in ThemedContent.
        this.grey700 = grey700;
    }
}
