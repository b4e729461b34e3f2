/*
 * Two fallback colours: white in ARGB, with alpha 0x61 and 0x1F respectively.
 */
package app.core;

import androidx.compose.ui.graphics.ColorKt;

public final class DarkColorPalette {
    public static final long fallbackColor = ColorKt.Color(0x61FFFFFF);
    public static final long fallbackVariantColor = ColorKt.Color(0x1FFFFFFF);
}
