/*
 * Builds RoundedCornerShape values. One pill shape is created once in the static initializer and
 * shared. Other shapes come from one radius or four radii, each converted through
 * ComposeInterop.dpCornerSize.
 */
package app.core;

import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class ShapeDefaults {
    public static final RoundedCornerShape pill;

    static {
        // CornerSize with an Int argument is a percentage of the shape's size, so 50 rounds every
        // corner by half and the short sides become full semicircles.
        CornerSize halfCorner = CornerSizeKt.CornerSize(50);
        pill = new RoundedCornerShape(halfCorner, halfCorner, halfCorner, halfCorner);
    }

    /**
     * Gives the same radius to all four corners through one shared CornerSize.
     */
    public static final RoundedCornerShape uniformCorners(float radius) {
        CornerSize corner = ComposeInterop.dpCornerSize(radius);
        return new RoundedCornerShape(corner, corner, corner, corner);
    }

    /**
     * Arguments map to corners in RoundedCornerShape's own order, topStart, topEnd, bottomEnd,
     * bottomStart, going clockwise from the top start.
     */
    public static final RoundedCornerShape customCorners(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return new RoundedCornerShape(ComposeInterop.dpCornerSize(topStart), ComposeInterop.dpCornerSize(topEnd), ComposeInterop.dpCornerSize(bottomEnd), ComposeInterop.dpCornerSize(bottomStart));
    }
}
