/*
 * Theme defaults resolved once, at class initialisation, from elevation, corner and colour tokens.
 * Several are aliases: shadowElevation, outlineWidth and hoverElevation all equal the low
 * elevation, tonalElevation takes the high one and borderWidth the mid one. The container colour
 * is Surface and the corner is CornerMedium.
 */
package app.core;

public final class ThemeDefaults2 {
    public static final float elevation;
    public static final CornerSizeToken cornerShape;
    public static final ColorRole containerColor;
    public static final float shadowElevation;
    public static final float tonalElevation;
    public static final float outlineWidth;
    public static final float borderWidth;
    public static final float hoverElevation;

    static {
        ColorRole colorSurface = ColorRole.Surface;
        elevation = ElevationTokens.lowElevation;
        cornerShape = CornerSizeToken.CornerMedium;
        containerColor = colorSurface;
        shadowElevation = elevation;
        tonalElevation = ElevationTokens.highElevation;
        outlineWidth = shadowElevation;
        borderWidth = ElevationTokens.midElevation;
        hoverElevation = outlineWidth;
    }
}
