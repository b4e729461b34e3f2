/*
 * Immutable float rectangle given by its left, top, right and bottom edges, offering size, centre,
 * intersection, translation and value equality. Every operation returns a new Rect3 and never
 * changes the receiver. Offsets are packed longs that are built with OffsetKt.Offset and read back
 * through Offset.getX and getY.
 */
package app.core;

import androidx.compose.ui.geometry.GeometryUtilsKt;
import androidx.compose.ui.geometry.OffsetKt;

public final class Rect3 {

    /**
     * Shared rectangle at the origin with width and height both 0.
     */
    public static final Rect3 ZERO = new Rect3(0.0f, 0.0f, 0.0f, 0.0f);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect3(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Centre packed as an Offset: for edges (10, 20, 30, 60) the width is 20 and the height 40,
     * giving (20, 40).
     */
    public final long center() {
        return OffsetKt.Offset(width() / 2.0f + left, height() / 2.0f + top);
    }

    /**
     * Not clamped: a bottom above top gives a negative height, and width works the same way.
     */
    public final float height() {
        return bottom - top;
    }

    public final float width() {
        return right - left;
    }

    /**
     * The overlap is not checked for emptiness: (0,0,10,10) with (20,0,30,10) gives left 20 and
     * right 10, so the width is -10.
     */
    public final Rect3 intersect(Rect3 rect3) {
        float l = Math.max(left, rect3.left);
        float t = Math.max(top, rect3.top);
        float r = Math.min(right, rect3.right);
        float b = Math.min(bottom, rect3.bottom);
        return new Rect3(l, t, r, b);
    }

    public final Rect3 translate(float dx, float dy) {
        return new Rect3(left + dx, top + dy, right + dx, bottom + dy);
    }

    public final boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            result = true;
        } else if (!(obj instanceof Rect3)) {
            result = false;
        } else {
            Rect3 rect3 = (Rect3) obj;
            float otherLeft = rect3.left;
            result = false;
            // Float.compare counts NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==.
            if (Float.compare(left, otherLeft) != 0 || Float.compare(top, rect3.top) != 0 || Float.compare(right, rect3.right) != 0 || Float.compare(bottom, rect3.bottom) != 0) {
            } else {
                result = true;
            }
        }
        return result;

    }

    public final Rect3 translateBy(long offset) {
        float left = Offset.getX(offset) + this.left;
        float top = Offset.getY(offset) + this.top;
        float right = Offset.getX(offset) + this.right;
        float bottom = Offset.getY(offset) + this.bottom;
        return new Rect3(left, top, right, bottom);
    }

    public final int hashCode() {
        // Folds left, then top, then right through TextInputHelper.hashFloat with multiplier 31,
        // and adds bottom last.
        return Float.hashCode(bottom) + TextInputHelper.hashFloat(right, TextInputHelper.hashFloat(top, Float.hashCode(left) * 31, 31), 31);
    }

    public final String toString() {
        // Each edge is printed with one decimal place, e.g. Rect.fromLTRB(0.0, 0.0, 10.5, 20.0).
        return "Rect.fromLTRB(" + GeometryUtilsKt.toStringAsFixed(left, 1) + ", " + GeometryUtilsKt.toStringAsFixed(top, 1) + ", " + GeometryUtilsKt.toStringAsFixed(right, 1) + ", " + GeometryUtilsKt.toStringAsFixed(bottom, 1) + ")";
    }
}
