/*
 * Measure policy that ignores its children and reports a layout as large as the maximum width and
 * height the constraints allow.
 */
package app.core;

import java.util.List;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.internal.Intrinsics;

public final class BoxMeasurePolicy implements MeasurePolicy {
    public static final BoxMeasurePolicy INSTANCE = new BoxMeasurePolicy();

    @Override
    public final ItemPlacementInfo measure(LayoutMeasureScope layoutMeasureScope, List<? extends Measurable> list, long j) {
        Intrinsics.checkNotNullParameter(layoutMeasureScope, "$this$MeasurePolicy");
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 0>");
        // The layout gets no alignment lines and an empty placement block, so no child is ever
        // placed.
        return layoutMeasureScope.layout(ConstraintUtils.maxWidth(j), ConstraintUtils.maxHeight(j), Alignment.EMPTY, EmptyLayoutBlock.INSTANCE);
    }
}
