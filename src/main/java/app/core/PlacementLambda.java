/*
 * Three-argument layout callback that grows a measured width and height by fixed offsets, fits the
 * result to stored constraints and hands it, with the placement block, to DensityConverter.layout.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlacementLambda extends Lambda implements Function3 {
    public final int offsetX;
    public final long constraints;
    public final int offsetY;
    public final DensityConverter lazyLayout;

    public PlacementLambda(DensityConverter densityConverter, long constraints, int offsetX, int offsetY) {
        super(3);
        this.lazyLayout = densityConverter;
        this.constraints = constraints;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object width, Object height, Object placement) {
        int intWidth = ((Number) width).intValue();
        int intHeight = ((Number) height).intValue();
        Function1 placementLambda = (Function1) placement;
        // The placement block must be non-null; it is passed on unchanged.
        Intrinsics.checkNotNullParameter(placementLambda, "placement");
        // Offsets are added before constraining: a width of 100 with offsetX 16 asks for 116, and
        // the constraints then decide the final width.
        int xOffset = intWidth + this.offsetX;
        long constraints = this.constraints;
        int newWidth = ConstraintsUtil.constrainWidth(constraints, xOffset);
        int newHeight = ConstraintsUtil.constrainHeight(constraints, intHeight + this.offsetY);
        Alignment companion = Alignment.INSTANCE;
        return this.lazyLayout.layout(newWidth, newHeight, companion, placementLambda);
    }
}
