/*
 * Adapts an IntrinsicMeasurable so that it can be measured into a Placeable. fetchAt returns a
 * FixedSizeLayoutNode in which one dimension comes from the constraints and the other is computed
 * by the wrapped measurable: z or d when intrinsicSize is Max, otherwise w or X. The four
 * single-letter size methods pass straight through to the wrapped measurable.
 */
package app.core;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.internal.Intrinsics;

public final class MeasurableWrapper implements TimetableSource {

    public final IntrinsicMeasurable measurable;
    public final MinMax intrinsicSize;
    public final WidthHeight widthOrHeight;

    public MeasurableWrapper(final IntrinsicMeasurable measurable, final MinMax intrinsicSize, final WidthHeight widthOrHeight) {
        Intrinsics.checkNotNullParameter(measurable, "measurable");
        this.measurable = measurable;
        this.intrinsicSize = intrinsicSize;
        this.widthOrHeight = widthOrHeight;
    }

    @Override
    public final Object a() {
        return this.measurable.a();
    }

    @Override
    public final Placeable fetchAt(final long constraints) {
        final int size;
        // For Width, the computed value goes first and the constraints' height second; for Height,
        // the constraints' width goes first and the computed value second. For example, Height
        // with a constraints width of 100 yields a node of 100 and the computed size.
        if (this.widthOrHeight == WidthHeight.Width) {
            size = this.intrinsicSize == MinMax.Max ? this.measurable.z(
                    ConstraintUtils.heightOf(constraints)) : this.measurable.w(ConstraintUtils.heightOf(constraints));
            return new FixedSizeLayoutNode(size, ConstraintUtils.heightOf(constraints));
        } else {
            size = this.intrinsicSize == MinMax.Max ? this.measurable.d(
                    ConstraintUtils.widthOf(constraints)) : this.measurable.X(ConstraintUtils.widthOf(constraints));
            return new FixedSizeLayoutNode(ConstraintUtils.widthOf(constraints), size);
        }
    }

    @Override
    public final int X(final int i) {
        return this.measurable.X(i);
    }

    @Override
    public final int d(final int i) {
        return this.measurable.d(i);
    }

    @Override
    public final int w(final int i) {
        return this.measurable.w(i);
    }

    @Override
    public final int z(final int i) {
        return this.measurable.z(i);
    }
}
