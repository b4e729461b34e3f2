package app.core;

public final class ColorPainter extends wq6
{

    public m71 colorFilter;
    public final long color;
    public float alpha;
    public final long intrinsicSize = wm8.c;

    public ColorPainter(long l)
    {
        color = l;
        alpha = 1.0F;
    }

    /**
     * Equality and hashCode use only color. Painters that differ only in alpha or colorFilter
     * compare equal.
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
        if (!j71.c(color, other))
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
        int l = j71.l;
        return Long.hashCode(color);
    }

    @Override
    public final void i(ki2 scope)
    {
        vi4.f(scope, "<this>");
        // Each draw uses the alpha and colorFilter most recently stored by c() and e().
        ki2.S(scope, color, 0L, alpha, colorFilter, 86);
    }

    @Override
    public final boolean c(float f)
    {
        alpha = f;
        return true;
    }

    @Override
    public final boolean e(m71 filter)
    {
        colorFilter = filter;
        return true;
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder("ColorPainter(color=")).append(j71.i(color)).append(')').toString();
    }
}
