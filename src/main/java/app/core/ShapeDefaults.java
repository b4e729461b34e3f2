package app.core;

import androidx.compose.foundation.shape.RoundedCornerShape;

public final class ShapeDefaults {
    public static final RoundedCornerShape pill;

    static {
        // One corner object is shared by all four corners.
        sz6 halfCorner = new sz6(50);
        pill = new RoundedCornerShape(halfCorner, halfCorner, halfCorner, halfCorner);
    }

    /**
     * Gives the same radius to all four corners through one shared sg2.
     */
    public static final RoundedCornerShape uniformCorners(float radius) {
        sg2 corner = new sg2(radius);
        RoundedCornerShape shape = new RoundedCornerShape(corner, corner, corner, corner);
        return shape;
    }

    /**
     * The arguments follow RoundedCornerShape's order, clockwise from the top-start corner.
     */
    public static final RoundedCornerShape customCorners(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        RoundedCornerShape shape = new RoundedCornerShape(new sg2(topStart), new sg2(topEnd), new sg2(bottomEnd), new sg2(bottomStart));
        return shape;
    }
}
