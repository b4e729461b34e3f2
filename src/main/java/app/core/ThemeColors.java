/*
 * Immutable palette of 21 colour slots, each the long form of a Compose Color, which screens read
 * through LocalThemeColors.
 */
package app.core;

public final class ThemeColors {
    /**
     * Field order mirrors the constructor parameters; keep the two in step when a slot is added.
     */
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long onSecondary;
    public final long background;
    public final long onBackground;
    public final long error;
    public final long errorContainer;
    public final long onErrorContainer;
    public final long accent;
    public final long border;
    public final long track;
    public final long textColor;
    public final long errorBackground;
    public final long errorContent;
    public final long infoBackground;
    public final long infoContent;
    public final long successBackground;
    public final long successContent;
    public final long noticeBackground;
    public final long noticeContent;

    /**
     * All 21 parameters are long and positional, so the compiler cannot catch two colours passed
     * in swapped order; callers such as ThemeColorDefaults.light must follow this exact sequence.
     * Adding a slot means changing the fields, this constructor and every caller together.
     */
    public ThemeColors(long primary, long onPrimary, long secondary, long onSecondary, long background, long onBackground, long error, long errorContainer, long onErrorContainer, long accent, long border, long track, long textColor, long errorBackground, long errorContent, long infoBackground, long infoContent, long successBackground, long successContent, long noticeBackground, long noticeContent) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.background = background;
        this.onBackground = onBackground;
        this.error = error;
        this.errorContainer = errorContainer;
        this.onErrorContainer = onErrorContainer;
        this.accent = accent;
        this.border = border;
        this.track = track;
        this.textColor = textColor;
        this.errorBackground = errorBackground;
        this.errorContent = errorContent;
        this.infoBackground = infoBackground;
        this.infoContent = infoContent;
        this.successBackground = successBackground;
        this.successContent = successContent;
        this.noticeBackground = noticeBackground;
        this.noticeContent = noticeContent;
    }
}
