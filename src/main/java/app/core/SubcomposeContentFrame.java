/*
 * Measure lambda for a subcomposed layout that captures several composable content slots, a slot
 * scoped to a column, minimum sizes and a clipping flag. On each measure pass it is invoked with
 * the subcompose scope and the incoming constraints, lays out a box of the full maximum size, and
 * hands every captured value to a measure policy object that measures and places the children. It
 * holds no mutable state, so it can be invoked for any number of passes.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubcomposeContentFrame extends Lambda implements Function2 {
    public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> mainContent;
    public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> leadingContent;
    public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> trailingContent;
    public final int minWidth;
    public final boolean clipped;
    public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> footerContent;
    public final int minHeight;
    public final Function3<ColumnScope, Composer, Integer, Unit> slotContent;

    public SubcomposeContentFrame(int minWidth, int minHeight, kotlin.jvm.functions.Function2<Composer, Integer, Unit> mainContent, kotlin.jvm.functions.Function2<Composer, Integer, Unit> leadingContent, kotlin.jvm.functions.Function2<Composer, Integer, Unit> trailingContent, kotlin.jvm.functions.Function2<Composer, Integer, Unit> footerContent, Function3<ColumnScope, Composer, Integer, Unit> slotContent, boolean clipped) {
        // Passing 2 declares the lambda's arity of two to the Kotlin runtime, matching invoke's
        // two parameters.
        super(2);
        this.mainContent = mainContent;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.minWidth = minWidth;
        this.clipped = clipped;
        this.footerContent = footerContent;
        this.minHeight = minHeight;
        this.slotContent = slotContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposableContentProvider subcomposeLayout = (ComposableContentProvider) obj;
        // Unwraps the packed constraints long from its wrapper so the static helpers can read its
        // bounds.
        long j = ((ConstraintUtils) obj2).value;
        Intrinsics.checkNotNullParameter(subcomposeLayout, "$this$SubcomposeLayout");
        int maxWidth = ConstraintUtils.maxWidth(j);
        int maxHeight = ConstraintUtils.maxHeight(j);
        // Derives a second constraints value from the incoming one; the policy receives it
        // alongside the original maximum width and height.
        long constraints = ConstraintUtils.copy(j, 0, 0, 0, 0, 10);
        ScaffoldMeasurePolicy2 scaffoldMeasurePolicy2 = new ScaffoldMeasurePolicy2(subcomposeLayout, this.mainContent, leadingContent, trailingContent, minWidth, maxWidth, clipped, maxHeight, constraints, footerContent, this.minHeight, slotContent);
        // The layout always takes the full maximum width and height of the incoming constraints,
        // while child measurement and placement happen in the policy.
        return subcomposeLayout.layout(maxWidth, maxHeight, Alignment.DEFAULT, scaffoldMeasurePolicy2);
    }
}
