package app.core;

import java.util.Map;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;

/**
 * Holds the measured size and a deferred placement block; reset() carries out the placement.
 */
public final class LayoutResult implements ItemPlacementInfo {
    public final int capturedWidth;
    public final LayoutMeasureScope layoutMeasureScope;
    public final OneArgFunction<PlaceableBase.Placement, Unit> placementBlock;

    /**
     * The ItemPlacementInfo accessors return the measured result: the index is the height, the
     * count is the width, and the key map holds the alignment lines.
     */
    @Override
    public final int getIndex() {
        return this.height;
    }

    @Override
    public final int getCount() {
        return this.width;
    }

    @Override
    public final Map<AlignmentKey, Integer> getKeyIndexMap() {
        return this.alignmentLines;
    }

    public final int width;
    public final int height;
    public final Map<AlignmentKey, Integer> alignmentLines;

    /**
     * The block reads Placement's static parentWidth and layoutDirection, so these are set for
     * this layout first. Afterward they are put back together with coordinates, and any placement
     * running around this call keeps its own values.
     */
    @Override
    public final void reset() {
        PlaceableBase.Placement.Companion placement = PlaceableBase.Placement.COMPANION;
        DensityLayoutScope scope = this.layoutMeasureScope;
        LayoutDirection layoutDirection = scope.getLayoutDirection();
        PlacingNode node;
        if (scope instanceof PlacingNode) {
            node = (PlacingNode) scope;
        } else {
            node = null;
        }

        Timeline previousCoordinates = PlaceableBase.Placement.coordinates;
        int previousWidth = PlaceableBase.Placement.parentWidth;
        LayoutDirection previousLayoutDirection = PlaceableBase.Placement.layoutDirection;
        PlaceableBase.Placement.parentWidth = this.capturedWidth;
        PlaceableBase.Placement.layoutDirection = layoutDirection;
        boolean placingForAlignment = PlaceableBase.Placement.Companion.prepareFor(placement, node);
        this.placementBlock.invoke(placement);
        // Only a scope that is a PlacingNode keeps the flag returned by prepareFor.
        if (node != null) {
            node.placingForAlignment = placingForAlignment;
        }

        PlaceableBase.Placement.parentWidth = previousWidth;
        PlaceableBase.Placement.layoutDirection = previousLayoutDirection;
        PlaceableBase.Placement.coordinates = previousCoordinates;
    }

    public LayoutResult(int width, int height, Map<AlignmentKey, Integer> alignmentLines, LayoutMeasureScope layoutMeasureScope, OneArgFunction<? super PlaceableBase.Placement, Unit> placementBlock) {
        this.capturedWidth = width;
        this.layoutMeasureScope = layoutMeasureScope;
        // The cast only narrows the wildcard; reset() passes the block a Placement.
        this.placementBlock = (OneArgFunction<PlaceableBase.Placement, Unit>) placementBlock;
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
    }
}
