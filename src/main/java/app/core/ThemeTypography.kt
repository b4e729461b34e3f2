/*
 * Headline and body text styles with defaults, offered to Compose through a static composition
 * local whose fallback uses those defaults; @JvmField lets Java read them as fields.
 */
package app.core

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class ThemeTypography(
    @JvmField val headline: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium),
    @JvmField val body: TextStyle = TextStyle(fontSize = 14.sp),
)

@JvmField
val LocalThemeTypography = staticCompositionLocalOf { ThemeTypography() }
