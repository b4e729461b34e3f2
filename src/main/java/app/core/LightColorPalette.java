/*
 * Two constant Compose colors, built once from ARGB ints and stored as packed longs.
 */
package app.core;

import androidx.compose.ui.graphics.ColorKt;

public final class LightColorPalette {
    public static final long fallbackColor = ColorKt.Color(0x61000000);
    public static final long fallbackVariantColor = ColorKt.Color(0x1F000000);
}
