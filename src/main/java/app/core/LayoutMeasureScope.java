package app.core;

import java.util.Map;
import kotlin.Unit;

public interface LayoutMeasureScope extends DensityLayoutScope {

    /**
     * Only captures the arguments; placementBlock runs later, in the result's reset().
     */
    default ItemPlacementInfo layout(int width, int height, Map<AlignmentKey, Integer> alignmentLines, OneArgFunction<? super PlaceableBase.Placement, Unit> placementBlock) {
        return new LayoutResult(width, height, alignmentLines, this, placementBlock);
    }
}
