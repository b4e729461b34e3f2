package app.core;

import java.util.Map;

public interface LayoutMeasureScope extends DensityLayoutScope {

    /**
     * Only captures the arguments; placementBlock runs later, in the result's reset().
     */
    default ItemPlacementInfo layout(int width, int height, Map<AlignmentKey, Integer> alignmentLines, OneArgFunction<? super PlaceableBase.Placement, UnitValue> placementBlock) {
        return new LayoutResult(width, height, alignmentLines, this, placementBlock);
    }
}
