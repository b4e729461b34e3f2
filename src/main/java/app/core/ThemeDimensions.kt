/*
 * Empty dimensions class, offered through a static composition local whose fallback is a new
 * instance.
 */
package app.core

import androidx.compose.runtime.staticCompositionLocalOf

class ThemeDimensions

@JvmField
val LocalThemeDimensions = staticCompositionLocalOf { ThemeDimensions() }
