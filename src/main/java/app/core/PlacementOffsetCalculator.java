/*
 * Takes a width, a height and a placement block, adds the fixed xOffset and yOffset to the size,
 * and passes each result together with baseOffset to ConstraintsHelper. The two results, an empty
 * map and the block are then handed to offsetSource.d0.
 */
package app.core;

import androidx.compose.ui.modifier.EmptyMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlacementOffsetCalculator extends Lambda implements Function3 {
    public final DensityConverter offsetSource;
    public final long baseOffset;
    public final int xOffset;
    public final int yOffset;

    public PlacementOffsetCalculator(DensityConverter offsetSource, long baseOffset, int xOffset, int yOffset) {
        super(3);
        this.offsetSource = offsetSource;
        this.baseOffset = baseOffset;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final Object invoke(Object boundsWidth, Object boundsHeight, Object placementBlock) {
        // The arguments arrive untyped: width and height must be Numbers and the third argument a
        // Function1, or the casts throw.
        int width = ((Number) boundsWidth).intValue();
        int height = ((Number) boundsHeight).intValue();
        Function1 placement = (Function1) placementBlock;
        Intrinsics.checkNotNullParameter(placement, "placement");

        long offset = this.baseOffset;
        // For example, width 100 with xOffset 16 passes 116 and baseOffset to ConstraintsHelper.f.
        int constrainedWidth = ConstraintsHelper.f(offset, width + this.xOffset);
        int constrainedHeight = ConstraintsHelper.e(offset, height + this.yOffset);

        return this.offsetSource.d0(constrainedWidth, constrainedHeight, EmptyMap.INSTANCE, placement);
    }
}
