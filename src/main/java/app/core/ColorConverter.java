/*
 * Converts a four-component vector back into a Color. The components are clamped to their ranges,
 * assembled in ColorSpaceRegistry.vectorSpace, and converted through Color.a into the color space
 * given at construction.
 */
package app.core;

import android.graphics.ColorSpace;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorConverter extends Lambda implements Function1
{
    public final ColorSpace colorSpace;
    
    public ColorConverter(ColorSpace colorSpace)
    {
        super(1);
        this.colorSpace = colorSpace;
    }
    
    @Override
    public final Object invoke(Object o)
    {
        VectorRect vec = (VectorRect) o;
        Intrinsics.checkNotNullParameter(vec, "vector");
        // v1 and v2 are clamped to 0..1, and v3 and v4 to -0.5..0.5, so a v3 of 0.8 becomes 0.5.
        // v2 is passed first and v1 fourth.
        long value = Color.a(ColorFactory.fromComponents(CommonUtils.coerceIn(vec.v2, 0.0f, 1.0f), CommonUtils.coerceIn(vec.v3, -0.5f, 0.5f), CommonUtils.coerceIn(vec.v4, -0.5f, 0.5f), CommonUtils.coerceIn(vec.v1, 0.0f, 1.0f), ColorSpaceRegistry.vectorSpace), this.colorSpace);
        return new Color(value);
    }
}
