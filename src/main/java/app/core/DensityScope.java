package app.core;

import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.geometry.Size;

public interface DensityScope {
    float getDensity();

    float getFontScale();

    default int roundToPx(float f) {
        float px = toPx(f);
        // An infinite pixel value is clamped to Integer.MAX_VALUE before rounding.
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return fo.v(px);
    }

    default float toDp(int i) {
        // For example, 30 px at density 2 gives 15.
        return i / getDensity();
    }

    /**
     * The unspecified value androidx.compose.ui.unit.DpSize.c maps to Size.c, and other values have both halves scaled.
     */
    default long toDpSize(long j) {
        return j != androidx.compose.ui.unit.DpSize.c ? SizeKt.Size(toPx(androidx.compose.ui.unit.DpSize.b(j)), toPx(androidx.compose.ui.unit.DpSize.a(j))) : Size.c;
    }

    default float toPx(float f) {
        return getDensity() * f;
    }

    default float toPxFromSp(long j) {
        // Only Sp values are accepted, and any other unit throws.
        if (!gi9.a(fi9.b(j), 4294967296L)) {
            throw new IllegalStateException("Only Sp can convert to Px".toString());
        }
        float value = fi9.c(j);
        float scaled = getFontScale() * value;
        // For example, 10 sp at font scale 1.5 and density 2 gives 30 px.
        return getDensity() * scaled;
    }
}
