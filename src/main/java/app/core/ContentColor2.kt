/*
 * Supplies the app theme to Compose. ThemedScaffold copies fourteen EosUiColors values onto a
 * light or dark Material 3 scheme. It provides the colors and typography as composition locals
 * around MaterialTheme. Each Long is reinterpreted bit for bit as the ULong that Compose Color
 * takes.
 */
@file:JvmName("ContentColor2")

package app.core

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * This local has no default, so reading it outside ThemedScaffold fails with an error.
 */
@JvmField
val LocalEosUiColors = staticCompositionLocalOf<EosUiColors> { error("No EosUiColors provided") }

/**
 * The Long is read as Compose's packed 64-bit Color value, not as an ARGB int.
 */
fun provideContentColor(color: Long): ProvidedValue<Color> = LocalContentColor provides Color(color.toULong())

@Composable
fun ThemedScaffold(
    colors: EosUiColors,
    isLightTheme: Boolean,
    typography: ThemeTypography,
    shapes: Shapes? = null,
    content: @Composable () -> Unit,
) {
    // Colors not copied below keep the Material defaults of the chosen light or dark scheme.
    val base = if (isLightTheme) lightColorScheme() else darkColorScheme()
    val scheme = base.copy(
        primary = Color(colors.primary.toULong()),
        onPrimary = Color(colors.onPrimary.toULong()),
        primaryContainer = Color(colors.primaryContainer.toULong()),
        secondary = Color(colors.secondary.toULong()),
        onSecondary = Color(colors.onSecondary.toULong()),
        secondaryContainer = Color(colors.secondaryContainer.toULong()),
        background = Color(colors.background.toULong()),
        onBackground = Color(colors.onBackground.toULong()),
        surface = Color(colors.surface.toULong()),
        onSurface = Color(colors.onSurface.toULong()),
        error = Color(colors.error.toULong()),
        onError = Color(colors.onError.toULong()),
        errorContainer = Color(colors.errorContainer.toULong()),
        onErrorContainer = Color(colors.onErrorContainer.toULong()),
    )
    CompositionLocalProvider(LocalEosUiColors provides colors, LocalThemeTypography provides typography) {
        // A null shapes argument falls back to the current MaterialTheme shapes.
        MaterialTheme(colorScheme = scheme, shapes = shapes ?: MaterialTheme.shapes, content = content)
    }
}
