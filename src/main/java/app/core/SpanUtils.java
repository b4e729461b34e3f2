/*
 * Turns text-unit values into Android spans and pixel sizes. Values of one unit type are converted
 * to pixels through DensityScope.toPxFromSp, and values of the other scale a base size. Any other
 * type yields no size.
 */
package app.core;

import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import kotlin.jvm.internal.Intrinsics;

public final class SpanUtils {
    public static final float resolveFontSize(long j, float f, DensityScope density) {
        long type = TextUnitUtils.getType(j);
        if (TextUnitHolder.isSameType(type, 4294967296L)) {
            return density.toPxFromSp(j);
        }
        if (TextUnitHolder.isSameType(type, 8589934592L)) {
            // Relative case: the raw value times the base size f, so 1.5 with f = 16 gives 24.
            return TextUnitUtils.getValue(j) * f;
        }
        // NaN marks a type that neither branch handles.
        return Float.NaN;
    }

    public static final void setSpan(Spannable spannable, Object obj, int i, int i2) {
        Intrinsics.checkNotNullParameter(spannable, "<this>");
        Intrinsics.checkNotNullParameter(obj, "span");
        spannable.setSpan(obj, i, i2, 33);
    }

    public static final void applyColor(Spannable spannable, long j, int i, int i2) {
        // An Unspecified colour adds no span.
        if (j != ColorValues.Unspecified) {
            setSpan(spannable, new ForegroundColorSpan(ColorUtils.toArgb(j)), i, i2);
        }
    }

    public static final void applyFontSize(Spannable spannable, long j, DensityScope density, int i, int i2) {
        Intrinsics.checkNotNullParameter(density, "density");
        long type = TextUnitUtils.getType(j);
        if (TextUnitHolder.isSameType(type, 4294967296L)) {
            // Pixels are rounded because AbsoluteSizeSpan takes an integer size; the relative type
            // becomes a RelativeSizeSpan of the raw value, and other types add no span.
            setSpan(spannable, new AbsoluteSizeSpan(MathUtils.roundToInt(density.toPxFromSp(j)), false), i, i2);
        } else if (TextUnitHolder.isSameType(type, 8589934592L)) {
            setSpan(spannable, new RelativeSizeSpan(TextUnitUtils.getValue(j)), i, i2);
        }
    }
}
