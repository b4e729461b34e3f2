package app.core;

/**
 * Holds the theme state the Compose screens render with; the compat theme until another is set.
 */
public final class ThemeStateHolder {
    public static final ThemeStateHolder INSTANCE = new ThemeStateHolder();
    public static ThemeState current = ThemeState.Compat.INSTANCE;
}
