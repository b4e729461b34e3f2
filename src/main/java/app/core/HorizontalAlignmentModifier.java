/*
 * Stores this node's horizontal alignment as the cross-axis alignment in the parent data that is
 * passed along the modifier chain.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalAlignmentModifier extends androidx.compose.ui.Modifier.Node implements
        DataModifier {

    /**
     * Must be set before modifyData runs, because the Kotlin null check there throws on null.
     */
    public Alignment.Horizontal horizontal;

    @Override
    public final Object modifyData(DensityScope densityScope, Object obj) {
        Intrinsics.checkNotNullParameter(densityScope, "<this>");
        HorizontalAlignmentData horizontalAlignmentDataHorizontalAlignmentData = null;
        if (obj instanceof HorizontalAlignmentData) {
            horizontalAlignmentDataHorizontalAlignmentData = (HorizontalAlignmentData) obj;
        }
        // Data that arrives from an earlier modifier is updated in place, so its other fields stay
        // as they were; a fresh instance is made only when none came in.
        HorizontalAlignmentData horizontalAlignmentData = horizontalAlignmentDataHorizontalAlignmentData;
        if (horizontalAlignmentData == null) {
            horizontalAlignmentData = new HorizontalAlignmentData(0);
        }
        int stable = CrossAxisAlignment.stable;
        Alignment.Horizontal horizontal = this.horizontal;
        Intrinsics.checkNotNullParameter(horizontal, "horizontal");
        horizontalAlignmentData.crossAxisAlignment = new CrossAxisAlignment.HorizontalCrossAxisAlignment(horizontal);
        return horizontalAlignmentData;
    }
}
