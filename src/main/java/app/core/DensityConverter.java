/*
 * Measure scope with a visible-items query and default conversions built on getDensity and toPx.
 */
package app.core;

import java.util.List;

public interface DensityConverter extends LayoutMeasureScope {
    List visibleItems(long j, int i);

    @Override
    default float toDp(int density) {
        // For example, 60 at density 3.0 gives 20.0.
        return density / getDensity();
    }

    @Override
    default long toSize(long dpSize) {
        if (dpSize != DpSize.Unspecified) {
            return Sizes.packInts(toPx(DpSize.getWidth(dpSize)), toPx(DpSize.getHeight(dpSize)));
        }
        return PackedSize.Unspecified;
    }
}
