/*
 * Wraps a Measurable so that measuring it returns a fixed-size result derived from one intrinsic
 * size. Intrinsic queries and parent data pass straight through to the wrapped Measurable. The
 * orientation chooses which axis is measured intrinsically and which is taken from the constraint
 * maximum, and the size mode chooses min or max intrinsic.
 */
package app.core;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;

public final class DelegatingMeasurePolicy implements TimetableSource {
    public final Measurable $measurable;
    public final SizeMode widthPolicy;
    public final Orientation sizePolicy;

    public DelegatingMeasurePolicy(Measurable measurable, SizeMode aspectPolicy, Orientation sizePolicy) {
        this.$measurable = measurable;
        this.widthPolicy = aspectPolicy;
        this.sizePolicy = sizePolicy;
    }

    @Override
    public final Placeable fetchAt(long value) {
        FixedSizeLayout derivedSize;
        int h;
        if (this.sizePolicy == Orientation.Width) {
            int w;
            if (this.widthPolicy == SizeMode.Max) {
                w = this.$measurable.maxIntrinsicWidth(ConstraintUtils.getMaxHeight(value));
            } else {
                w = this.$measurable.minIntrinsicWidth(ConstraintUtils.getMaxHeight(value));
            }
            derivedSize = new FixedSizeLayout(w, ConstraintUtils.getMaxHeight(value));
        } else {
            if (this.widthPolicy == SizeMode.Max) {
                h = this.$measurable.maxIntrinsicHeight(ConstraintUtils.getMaxWidth(value));
            } else {
                h = this.$measurable.minIntrinsicHeight(ConstraintUtils.getMaxWidth(value));
            }
            derivedSize = new FixedSizeLayout(ConstraintUtils.getMaxWidth(value), h);
        }
        return derivedSize;
    }

    @Override
    public final Object getParentData() {
        return this.$measurable.getParentData();
    }

    /**
     * All four intrinsic methods forward their argument unchanged. The argument is the size on the
     * other axis, despite being named measurable.
     */
    @Override
    public final int minIntrinsicWidth(int measurable) {
        return $measurable.minIntrinsicWidth(measurable);
    }

    @Override
    public final int maxIntrinsicWidth(int measurable) {
        return $measurable.maxIntrinsicWidth(measurable);
    }

    @Override
    public final int minIntrinsicHeight(int measurable) {
        return $measurable.minIntrinsicHeight(measurable);
    }

    @Override
    public final int maxIntrinsicHeight(int measurable) {
        return $measurable.maxIntrinsicHeight(measurable);
    }
}
