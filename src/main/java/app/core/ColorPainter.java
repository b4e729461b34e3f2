/*
 * Compose Painter that fills its drawing area with one solid color, applying its stored alpha and
 * color filter each time it draws.
 */
package app.core;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.jvm.internal.Intrinsics;

public final class ColorPainter extends Painter
{

    public ColorFilter colorFilter;
    public final long color;
    public float alpha;
    public final long intrinsicSize = Size.c;

    public ColorPainter(long l)
    {
        color = l;
        alpha = 1.0F;
    }

    /**
     * Equality depends only on color, checked through Color.c; alpha and colorFilter are ignored,
     * so painters that differ only in alpha compare equal.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof ColorPainter))
        {
            return false;
        }
        long other = ((ColorPainter) obj).color;
        if (!Color.c(color, other))
        {
            return false;
        }
        return true;
    }

    @Override
    public final long h()
    {
        return intrinsicSize;
    }

    @Override
    public final int hashCode()
    {
        int l = Color.l;
        // The hash comes from the raw color long only.
        return Long.hashCode(color);
    }

    @Override
    public final void i(DrawScope scope)
    {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        DrawScope.S(scope, color, 0L, alpha, colorFilter, 86);
    }

    /**
     * Stores f for the next draw and reports true.
     */
    @Override
    public final boolean c(float f)
    {
        alpha = f;
        return true;
    }

    @Override
    public final boolean e(ColorFilter filter)
    {
        colorFilter = filter;
        return true;
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder("ColorPainter(color=")).append(Color.i(color)).append(')').toString();
    }
}
