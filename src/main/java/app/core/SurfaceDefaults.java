/*
 * Static design constants for a surface: a medium corner shape, the surface-variant container
 * color and spacing values from SpacingTokens. Small padding, medium padding, spacing and gap all
 * share Space01, so changing that token moves all four. Large padding and icon padding use their
 * own tokens.
 */
package app.core;

import androidx.compose.material3.tokens.ShapeTokens;

public final class SurfaceDefaults {
    public static final ShapeTokens cornerShape;
    public static final ColorTokens containerColor;
    public static final float gap;
    public static final float iconPadding;
    public static final float mediumPadding;
    public static final float smallPadding;
    public static final float largePadding;
    public static final float spacing;

    static {
        ColorTokens surfaceVariant = ColorTokens.SurfaceVariant;

        final float Space01 = SpacingTokens.Space01;
        final ShapeTokens CornerMedium = ShapeTokens.CornerMedium;

        cornerShape = CornerMedium;
        containerColor = surfaceVariant;
        smallPadding = Space01;
        mediumPadding = Space01;
        largePadding = SpacingTokens.LargePadding;
        spacing = Space01;
        iconPadding = SpacingTokens.IconPadding;
        gap = Space01;
    }
}
