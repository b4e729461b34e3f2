/*
 * Compose layout modifier that measures its one child with constraints loosened along the chosen
 * axis. It then sizes itself within the incoming constraints. placementBlock receives the free
 * space and the layout direction and returns the offset at which the child is placed. direction
 * decides which minimum is kept; matchParentSize lifts the maximum on the axes that direction does
 * not pin.
 */
package app.core;

import androidx.compose.foundation.layout.Direction;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.modifier.EmptyMap;
import androidx.compose.ui.unit.IntOffset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

public final class FlexLayoutModifierNode extends androidx.compose.ui.Modifier.Node implements LayoutModifierNode {
    public Direction direction;
    public boolean matchParentSize;
    public Function2<? super IntSize, ? super LayoutDirection, IntOffset> placementBlock;

    public FlexLayoutModifierNode() {
        throw null;
    }

    @Override
    public final MeasureResult measure(final MeasureScope measure, Measurable measurable, long constraints) {
        Intrinsics.checkNotNullParameter(measure, "$this$measure");

        // The incoming minimum width is kept only for Vertical; Horizontal or any other direction
        // lets the child be as narrow as it likes, and the height follows the same rule mirrored.
        int minWidth;
        if (this.direction == Direction.Vertical) {
            minWidth = ConstraintUtils.getMinWidth(constraints);
        } else {
            minWidth = 0;
        }

        int minHeight = 0;
        if (this.direction == Direction.Horizontal) {
            minHeight = ConstraintUtils.getMinHeight(constraints);
        }

        int maxWidth;
        // Example: Horizontal with matchParentSize gives width 0..unbounded and height from the
        // incoming min to the incoming max; Vertical with matchParentSize keeps the incoming width
        // range and makes the height 0..unbounded.
        if (this.direction != Direction.Vertical && this.matchParentSize) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = ConstraintUtils.getMaxWidth(constraints);
        }

        int maxHeight;
        if (this.direction != Direction.Horizontal && this.matchParentSize) {
            maxHeight = Integer.MAX_VALUE;
        } else {
            maxHeight = ConstraintUtils.getMaxHeight(constraints);
        }

        final Placeable placeable = measurable.measure(ConstraintFactory.create(minWidth, maxWidth, minHeight, maxHeight));

        // The child's size is clamped back into the incoming constraints. Example: a child
        // measured 300 wide under a maximum of 200 gives a node 200 wide, so the free width handed
        // to the block is 200 - 300 = -100.
        final int width = RangesKt.coerceIn(placeable.width, ConstraintUtils.getMinWidth(constraints), ConstraintUtils.getMaxWidth(constraints));
        final int height = RangesKt.coerceIn(placeable.height, ConstraintUtils.getMinHeight(constraints), ConstraintUtils.getMaxHeight(constraints));

        // Places the measured content at the offset computed from the free space
        final class PlaceContent extends Lambda implements Function1 {
            PlaceContent() {
                super(1);
            }

            @Override
            public final Object invoke(Object scope) {
                Intrinsics.checkNotNullParameter((Placeable.PlacementScope) scope, "$this$layout");
                Function2<? super IntSize, ? super LayoutDirection, IntOffset> block = FlexLayoutModifierNode.this.placementBlock;
                // The free space is packed as width and height differences and can be negative on
                // an axis where the child overflows the node.
                long size = SizePacker.pack(width - placeable.width, height - placeable.height);
                // The block's IntOffset is unpacked to its packed long for place, with z-index 0.
                Placeable.PlacementScope.place(placeable, block.invoke(new IntSize(size), measure.getLayoutDirection()).packedValue, 0.0F);
                return Unit.INSTANCE;
            }
        }

        PlaceContent placeContent = new PlaceContent();
        return measure.layout(width, height, EmptyMap.INSTANCE, placeContent);
    }

    public FlexLayoutModifierNode(int i) {}
}
