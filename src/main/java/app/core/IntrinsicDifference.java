/*
 * Measures a layout as the difference of two other measurers, subtracting the subtrahend's minimum
 * and measured sizes from the minuend's and clamping negative results to zero. Each of the four
 * size queries passes the same density to both operands, and the measure methods also pass the
 * same layout direction, so both sides are measured under identical conditions.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.LayoutDirection;

public final class IntrinsicDifference implements LayoutMeasurer {
    public final LayoutMeasurer minuend;
    public final LayoutMeasurer subtrahend;

    public IntrinsicDifference(LayoutMeasurer layoutMeasurer, LayoutMeasurer layoutMeasurer2) {
        this.minuend = layoutMeasurer;
        this.subtrahend = layoutMeasurer2;
    }

    @Override
    public final int getMinHeight(DensityScope density) {
        Intrinsics.checkNotNullParameter(density, "density");
        // For example, a minimum height of 120 minus 40 gives 80, while 30 minus 50 would be -20
        // and is returned as 0.
        int first = minuend.getMinHeight(density) - subtrahend.getMinHeight(density);
        if (first < 0) {
            return 0;
        }
        return first;
    }

    @Override
    public final int getMinWidth(DensityScope density) {
        Intrinsics.checkNotNullParameter(density, "density");
        int first = minuend.getMinWidth(density) - subtrahend.getMinWidth(density);
        if (first < 0) {
            return 0;
        }
        return first;
    }

    @Override
    public final int measureHeight(DensityScope density, LayoutDirection layoutDirectionValue) {
        Intrinsics.checkNotNullParameter(density, "density");
        Intrinsics.checkNotNullParameter(layoutDirectionValue, "layoutDirection");
        int measureHeight =
                minuend.measureHeight(density, layoutDirectionValue)
                        - subtrahend.measureHeight(density, layoutDirectionValue);
        if (measureHeight < 0) {
            return 0;
        }
        return measureHeight;
    }

    @Override
    public final int measureWidth(DensityScope density, LayoutDirection layoutDirectionValue) {
        Intrinsics.checkNotNullParameter(density, "density");
        Intrinsics.checkNotNullParameter(layoutDirectionValue, "layoutDirection");
        int measureWidth =
                minuend.measureWidth(density, layoutDirectionValue)
                        - subtrahend.measureWidth(density, layoutDirectionValue);
        if (measureWidth < 0) {
            return 0;
        }
        return measureWidth;
    }

    /**
     * Order matters: A minus B is not equal to B minus A, because each operand is compared only
     * with its own counterpart.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntrinsicDifference)) {
            return false;
        }
        IntrinsicDifference intrinsicDifference = (IntrinsicDifference) obj;
        if (Intrinsics.areEqual(intrinsicDifference.minuend, this.minuend)
                && Intrinsics.areEqual(intrinsicDifference.subtrahend, this.subtrahend)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Computes 31 times the minuend hash plus the subtrahend hash, so swapped operands usually
        // hash differently, which keeps the hash in line with the ordered equality above.
        return this.subtrahend.hashCode() + (this.minuend.hashCode() * 31);
    }

    public final String toString() {
        return "(" + this.minuend + " - " + this.subtrahend + ")";
    }
}
