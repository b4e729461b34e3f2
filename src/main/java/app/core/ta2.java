/*
 * Immutable Density value built from two floats: getDensity returns the first and q0 the second.
 * Equality, hash and text form all use both.
 */
package app.core;

import androidx.compose.ui.unit.Density;

public final class ta2 implements Density {
    public final float a;
    public final float b;

    public ta2(float density, float fontScale) {
        this.a = density;
        this.b = fontScale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ta2)) {
            return false;
        }
        ta2 that = (ta2) other;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches Float.hashCode.
        if (Float.compare(this.a, that.a) != 0) {
            return false;
        }
        return Float.compare(this.b, that.b) == 0;
    }

    @Override
    public final float getDensity() {
        return this.a;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as h(a) * 31 + h(b); for example, hashes 2 and 5 give 67.
        int result = Float.hashCode(this.a) * 31;
        return Float.hashCode(this.b) + result;
    }

    @Override
    public final float q0() {
        return this.b;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("DensityImpl(density=").append(this.a).append(", fontScale="), this.b, ')');
    }
}
