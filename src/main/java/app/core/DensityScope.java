/*
 * Converts between dp, px and sp using the density and font scale an implementor supplies.
 */
package app.core;

import androidx.compose.ui.geometry.SizeKt;

public interface DensityScope {
    float getDensity();

    float getFontScale();

    /**
     * Math.round rounds halves up: density 2.0 and 1.25 dp give 2.5 px and then 3; an infinite
     * result gives Integer.MAX_VALUE.
     */
    default int roundToPx(float f) {
        float px = toPx(f);
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(px);
    }

    default float toDp(int i) {
        return i / getDensity();
    }

    /**
     * The unspecified value DpSize.Unspecified maps to PackedSize.Unspecified, and other values have both halves scaled.
     */
    default long toDpSize(long j) {
        return j != DpSize.Unspecified ? SizeKt.Size(toPx(DpSize.getWidth(j)), toPx(DpSize.getHeight(j))) : PackedSize.Unspecified;
    }

    default float toPx(float f) {
        return getDensity() * f;
    }

    default float toPxFromSp(long j) {
        // Only the Sp unit type is accepted; 14 sp at font scale 1.5 and density 2.0 gives 42 px.
        if (!TextUnitHolder.isSameType(TextUnitUtils.getType(j), 4294967296L)) {
            throw new IllegalStateException("Only Sp can convert to Px".toString());
        }
        float value = TextUnitUtils.getValue(j);
        float scaled = getFontScale() * value;
        return getDensity() * scaled;
    }
}
