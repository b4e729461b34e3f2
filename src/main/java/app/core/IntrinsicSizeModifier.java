/*
 * Layout node that enforces an optional minimum width and height in dp. Intrinsic queries return
 * the child's intrinsic size raised to the minimum in pixels. measure raises a zero incoming
 * minimum to that value, clamped to the incoming maximum, then measures the child and places it at
 * the origin through PlacementBlock. A field that compares equal to NaN by Dp2.areEqual means no
 * minimum on that axis.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

public final class IntrinsicSizeModifier extends androidx.compose.ui.Modifier.Node implements MeasuringNode {
    public float minHeight;
    public float minWidth;

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, IntrinsicSource measurable, int size) {
        int intrinsic = measurable.minIntrinsicWidth(size);
        // Example: a child min intrinsic width of 30 px, with a minWidth that converts to 96 px,
        // returns 96; a child of 120 px returns 120.
        int minPx = !Dp2.areEqual(this.minWidth, Float.NaN) ? scope.toPx(this.minWidth) : 0;
        return intrinsic < minPx ? minPx : intrinsic;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, IntrinsicSource measurable, int size) {
        int intrinsic = measurable.minIntrinsicHeight(size);
        int minPx = !Dp2.areEqual(this.minHeight, Float.NaN) ? scope.toPx(this.minHeight) : 0;
        return intrinsic < minPx ? minPx : intrinsic;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, IntrinsicSource measurable, int size) {
        // The maximum intrinsic is raised to the same minimum too, and is never lowered.
        int intrinsic = measurable.maxIntrinsicWidth(size);
        int minPx = !Dp2.areEqual(this.minWidth, Float.NaN) ? scope.toPx(this.minWidth) : 0;
        return intrinsic < minPx ? minPx : intrinsic;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, IntrinsicSource measurable, int size) {
        int intrinsic = measurable.maxIntrinsicHeight(size);
        int minPx = !Dp2.areEqual(this.minHeight, Float.NaN) ? scope.toPx(this.minHeight) : 0;
        return intrinsic < minPx ? minPx : intrinsic;
    }

    @Override
    public final ItemPlacementInfo measure(LayoutMeasureScope layoutMeasureScope, TimetableSource timetableSource, long constraints) {
        int minHeightPx;
        int minWidthPx;
        // A minimum is only applied where the incoming constraints leave the minimum at zero.
        if (Dp2.areEqual(this.minHeight, Float.NaN) || ConstraintsHelper.getMinHeight(constraints) != 0) {
            minHeightPx = ConstraintsHelper.getMinHeight(constraints);
        } else {
            // Example: 48 dp converting to 96 px under a max height of 80 is clamped to 80; the
            // lower bound keeps a negative conversion at 0.
            minHeightPx = layoutMeasureScope.toPx(this.minHeight);
            int upper = ConstraintsHelper.getMaxHeight(constraints);
            if (minHeightPx > upper) {
                minHeightPx = upper;
            }
            if (minHeightPx < 0) {
                minHeightPx = 0;
            }
        }
        int maxHeight = ConstraintsHelper.getMaxHeight(constraints);
        if (Dp2.areEqual(this.minWidth, Float.NaN) || ConstraintsHelper.getMinWidth(constraints) != 0) {
            minWidthPx = ConstraintsHelper.getMinWidth(constraints);
        } else {
            minWidthPx = layoutMeasureScope.toPx(this.minWidth);
            int upper = ConstraintsHelper.getMaxWidth(constraints);
            if (minWidthPx > upper) {
                minWidthPx = upper;
            }
            if (minWidthPx < 0) {
                minWidthPx = 0;
            }
        }
        int maxWidth = ConstraintsHelper.getMaxWidth(constraints);
        // Arguments go in the order min height, max height, min width, max width; only the
        // minimums can differ from the incoming constraints.
        Placeable placeable = timetableSource.fetchAt(ConstraintsFactory.create(minHeightPx, maxHeight, minWidthPx, maxWidth));
        int width = placeable.width;
        // The node takes exactly the child's measured size, with no alignment lines.
        return layoutMeasureScope.layout(width, placeable.height, AlignmentLinesDefaults.EMPTY, new PlacementBlock(placeable));
    }
}
