/*
 * Measure policy that ignores its children and reports the largest size the constraints allow,
 * with no alignment lines and a placement step that places nothing. Image uses it for the node
 * that draws the painter, so that node takes its maximum constraints.
 */
package app.core;

import java.util.List;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.modifier.EmptyMap;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyLayoutPolicy implements MeasurePolicy {
    public static final EmptyLayoutPolicy INSTANCE = new EmptyLayoutPolicy();

    @Override
    public final ItemPlacementInfo measure(LayoutMeasureScope layoutMeasureScope, List<? extends Measurable> list, long j) {
        Intrinsics.checkNotNullParameter(layoutMeasureScope, "$this$Layout");
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 0>");
        return layoutMeasureScope.layout(ConstraintUtils.maxWidth(j), ConstraintUtils.maxHeight(j), EmptyMap.INSTANCE, EmptyLayoutBlock.INSTANCE);
    }
}
