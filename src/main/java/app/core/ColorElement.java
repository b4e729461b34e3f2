/*
 * Value holder for one color stored as a long, usable where a ShaderFill or SealedTag is expected;
 * two instances are equal exactly when their long values match, and hashCode follows
 * Long.hashCode.
 */
package app.core;

public final class ColorElement implements ShaderFill, SealedTag {

    public final long color;

    public ColorElement(long color) {
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorElement)) {
            return false;
        }
        ColorElement otherColor = (ColorElement) obj;
        return this.color == otherColor.color;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return "ColorElement(color=" + this.color + ")";
    }
}
