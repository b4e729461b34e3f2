/*
 * A Brush2 that carries a single packed color value and no PaintBrush. Alpha is extracted from the
 * packed value, and equality and the string form go through Color2 helpers.
 */
package app.core;

public final class ColorStyle implements Brush2
{
    public final long value;

    public ColorStyle(final long value) {
        this.value = value;
        // Color2.Unspecified is rejected, so every ColorStyle that is built holds a real color.
        if (value == Color2.Unspecified) {
            throw new IllegalArgumentException("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.".toString());
        }
    }

    @Override
    public final float getAlpha() {
        return Color2.getAlpha(this.value);
    }

    @Override
    public final long packedValue() {
        return this.value;
    }

    @Override
    public final PaintBrush getBrush() {
        // No PaintBrush exists for a plain color; callers read the color from packedValue instead.
        return null;
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality compares the packed colors with Color2.isSameValue, while hashCode hashes the
        // raw long.
        return this == o || (o instanceof ColorStyle && Color2.isSameValue(this.value, ((ColorStyle)o).value));
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "ColorStyle(value=" + Color2.colorToString(this.value) + ')';
    }
}
