/*
 * Holds one measured layout: width, height, alignment lines and a deferred placement block. The
 * ItemPlacementInfo accessors expose these through the interface's slots, and reset() runs the
 * block in a placement scope chosen from the measure scope that built the result.
 */
package app.core;

import java.util.Map;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.PlaceableKt;
import androidx.compose.ui.node.LookaheadCapablePlaceable;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutResult implements ItemPlacementInfo {
    /**
     * Copy of width kept for the fallback placement scope, which needs a parent width for
     * right-to-left mirroring.
     */
    public final int capturedWidth;
    public final LayoutMeasureScope layoutMeasureScope;
    public final Function1<Placeable.PlacementScope, Unit> placementBlock;

    /**
     * The index slot carries the measured height, not a list position.
     */
    @Override
    public final int getIndex() {
        return this.height;
    }

    /**
     * The count slot carries the measured width.
     */
    @Override
    public final int getCount() {
        return this.width;
    }

    @Override
    public final Map<AlignmentLine, Integer> getKeyIndexMap() {
        return this.alignmentLines;
    }

    public final int width;
    public final int height;
    public final Map<AlignmentLine, Integer> alignmentLines;

    /**
     * Runs the placement block in the scope's own placement scope when it is a placeable node, else in
     * a scope of the captured width and the scope's layout direction.
     */
    @Override
    public final void reset() {
        IntrinsicMeasureScope scope = this.layoutMeasureScope;
        final LayoutDirection layoutDirection = scope.getLayoutDirection();
        Placeable.PlacementScope placement;
        if (scope instanceof LookaheadCapablePlaceable) {
            placement = PlaceableKt.PlacementScope((LookaheadCapablePlaceable) scope);
        } else {
            final int parentWidth = this.capturedWidth;
            // Fallback scope for scopes that are not nodes: with width 300 and a right-to-left
            // direction, relative placements mirror against 300.
            placement = new Placeable.PlacementScope() {
                @Override
                protected int getParentWidth() {
                    return parentWidth;
                }

                @Override
                protected LayoutDirection getParentLayoutDirection() {
                    return layoutDirection;
                }
            };
        }
        // Runs the block on every call, so placements repeat each time reset() is invoked.
        this.placementBlock.invoke(placement);
    }

    public LayoutResult(int width, int height, Map<AlignmentLine, Integer> alignmentLines, LayoutMeasureScope layoutMeasureScope, Function1<? super Placeable.PlacementScope, Unit> placementBlock) {
        this.capturedWidth = width;
        this.layoutMeasureScope = layoutMeasureScope;
        this.placementBlock = (Function1<Placeable.PlacementScope, Unit>) placementBlock;
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
    }
}
