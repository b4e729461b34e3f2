/*
 * Gives measure scopes a default layout() that packs size, alignment lines, the scope itself and
 * the placement block into a LayoutResult; placement runs only when that result's reset() is
 * called.
 */
package app.core;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Placeable;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LayoutMeasureScope extends IntrinsicMeasureScope {

    default ItemPlacementInfo layout(int width, int height, Map<AlignmentLine, Integer> alignmentLines, Function1<? super Placeable.PlacementScope, Unit> placementBlock) {
        return new LayoutResult(width, height, alignmentLines, this, placementBlock);
    }
}
