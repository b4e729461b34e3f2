/*
 * Exposes the current theme colours and typography from composition locals, and converts the app
 * colours into a Material 3 colour scheme.
 */
package app.core

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

object AppTheme {
    /**
     * Reads the nearest provided LocalThemeColors, so it can only be read inside a composition.
     */
    val colors: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = ThemeColorsKt.LocalThemeColors.current

    val typography: ThemeTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalThemeTypography.current
}

/**
 * The Material 3 scheme for the light or dark theme, with the app colours laid over it.
 */
fun materialColorScheme(colors: ThemeColors, lightTheme: Boolean): ColorScheme {
    // Starts from Material's default light or dark scheme, so every role not set below keeps its
    // default.
    val base = if (lightTheme) lightColorScheme() else darkColorScheme()
    // Surface reuses the background colours and surfaceTint reuses primary; each value is
    // converted to ULong, the packed form the Color constructor takes.
    return base.copy(
        primary = Color(colors.primary.toULong()),
        onPrimary = Color(colors.onPrimary.toULong()),
        secondary = Color(colors.secondary.toULong()),
        onSecondary = Color(colors.onSecondary.toULong()),
        background = Color(colors.background.toULong()),
        onBackground = Color(colors.onBackground.toULong()),
        surface = Color(colors.background.toULong()),
        onSurface = Color(colors.onBackground.toULong()),
        surfaceTint = Color(colors.primary.toULong()),
        error = Color(colors.error.toULong()),
        errorContainer = Color(colors.errorContainer.toULong()),
        onErrorContainer = Color(colors.onErrorContainer.toULong()),
    )
}
