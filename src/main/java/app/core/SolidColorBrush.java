/*
 * Brush that paints one fixed color. applyTo folds the opacity argument into the color's alpha and
 * removes any shader. Equality and hashing follow the color value alone.
 */
package app.core;

public final class SolidColorBrush extends BrushBase {
    public final long color;

    public SolidColorBrush(long j) {
        this.color = j;
    }

    @Override
    public final void applyTo(float f, long j, ShaderPaint shaderPaint) {
        // Paint alpha is reset to 1 because the opacity is carried inside the color instead.
        shaderPaint.setAlpha(1.0F);
        long j2 = this.color;
        // A color with alpha 0.8 and an f of 0.5 is set with alpha 0.4; when f is exactly 1 the
        // color is used as is, without a copy.
        shaderPaint.setColor(f == 1.0f ? j2 : Color2.copy(j2, Color2.getAlpha(j2) * f));
        // Removes a shader left by an earlier brush, so the solid color is what gets painted.
        if (shaderPaint.getShader() != null) {
            shaderPaint.setShader(null);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolidColorBrush)) {
            return false;
        }
        return Color2.isSameValue(this.color, ((SolidColorBrush) obj).color);
    }

    @Override
    public final int hashCode() {
        int stability = Color2.stabilityFlags;
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return "SolidColor(value=" + Color2.asString(this.color) + ")";
    }
}
