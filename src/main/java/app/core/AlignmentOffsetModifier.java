/*
 * Places one measured child inside a container from a Compose placement block. The constructor
 * captures the alignment line, bias, offsets and sizes. When the caller runs invoke with the
 * placement scope, it computes one x or y offset and places the child there. The type of the
 * alignment line alone decides which axis gets the offset, and the other axis stays at 0.
 */
package app.core;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlignmentOffsetModifier extends Lambda implements Function1 {
    public final AlignmentLine alignment;
    public final float bias;
    public final int startOffset;
    public final int containerWidth;
    public final int placeableWidth;
    public final Placeable placeable;
    public final int containerHeight;

    public AlignmentOffsetModifier(AlignmentLine alignment, float bias, int startOffset, int containerWidth, int placeableWidth, Placeable placeable, int containerHeight) {
        super(1);
        this.alignment = alignment;
        this.bias = bias;
        this.startOffset = startOffset;
        this.containerWidth = containerWidth;
        this.placeableWidth = placeableWidth;
        this.placeable = placeable;
        this.containerHeight = containerHeight;
    }

    // an unspecified bias (NaN) places the content against the far edge
    @Override
    public final Object invoke(Object scopeObject) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) scopeObject;

        // A horizontal alignment line moves the child vertically and pins x to 0; any other line
        // moves it horizontally and pins y to 0.
        boolean center = this.alignment instanceof HorizontalAlignmentLine;

        // Far-edge example: containerWidth 100, placeableWidth 10 and a child 30 wide give x = 100
        // - 10 - 30 = 60; the vertical branch subtracts the same placeableWidth field.
        int alignmentOffsetX = (center ? 0 : (!Dp.isEqualTo(this.bias, Float.NaN) ? this.startOffset : this.containerWidth - this.placeableWidth - this.placeable.width));
        int alignmentOffsetY = (center ? (Dp.isEqualTo(this.bias, Float.NaN) ? this.containerHeight - this.placeableWidth - this.placeable.height : this.startOffset) : 0);
        Placeable.PlacementScope.place(scope, this.placeable, alignmentOffsetX, alignmentOffsetY);
        return Unit.INSTANCE;
    }
}
