/*
 * Wraps an IntrinsicSizeSource so that measuring returns a fixed-size placeable computed from
 * intrinsic sizes rather than a real measurement. Intrinsic queries and parentData pass straight
 * through to the wrapped source. Despite their names, heightMode holds the WidthHeight choice of
 * which dimension is derived, and widthMode holds the MinMax choice between max and min intrinsic.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MeasurableWrapper2 implements TimetableSource {
    public final IntrinsicSizeSource measurable;
    public final WidthHeight heightMode;
    public final MinMax widthMode;

    public MeasurableWrapper2(IntrinsicSizeSource measurable2, MinMax widthMode2, WidthHeight heightMode2) {
        Intrinsics.checkNotNullParameter(measurable2, "measurable");
        this.measurable = measurable2;
        this.widthMode = widthMode2;
        this.heightMode = heightMode2;
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        return this.measurable.maxIntrinsicHeight(i);
    }

    @Override
    public final MeasuredPlaceable fetchAt(long constraints) {
        // Width case: width is the max or min intrinsic width at the constraint height, and height
        // is that constraint height; e.g. max intrinsic width 120 at height 40 gives a 120 by 40
        // placeable.
        if (this.heightMode == WidthHeight.Width) {
            return new FixedSizePlaceable(this.widthMode == MinMax.Max ? this.measurable.maxIntrinsicWidth(ConstraintUtils.heightOf(constraints)) : this.measurable.minIntrinsicWidth(ConstraintUtils.heightOf(constraints)), ConstraintUtils.heightOf(constraints));
        }
        // Any other heightMode: width comes from the constraints and height is the chosen
        // intrinsic height for that width.
        return new FixedSizePlaceable(ConstraintUtils.widthOf(constraints), this.widthMode == MinMax.Max ? this.measurable.maxIntrinsicHeight(ConstraintUtils.widthOf(constraints)) : this.measurable.minIntrinsicHeight(ConstraintUtils.widthOf(constraints)));
    }

    @Override
    public final Object parentData() {
        return this.measurable.parentData();
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        return this.measurable.minIntrinsicHeight(i);
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        return this.measurable.minIntrinsicWidth(i);
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        return this.measurable.maxIntrinsicWidth(i);
    }
}
