/*
 * Rectangle with mutable float edges that can be narrowed in place to its overlap with another
 * rectangle.
 */
package app.core;

public final class MutableRect {

    public float left;
    public float top;
    public float right;
    public float bottom;

    public final void intersect(float left, float top, float right, float bottom) {
        // Each edge moves inward only. For example, (0,0,10,10) intersected with (5,5,20,20)
        // becomes (5,5,10,10).
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    public final boolean isEmpty() {
        // Zero-width, zero-height and inverted rectangles all count as empty. A disjoint
        // intersection, such as (0,0,1,1) with (5,5,6,6), leaves left 5 ≥ right 1 and so ends up
        // empty here.
        return this.left >= this.right || this.top >= this.bottom;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("MutableRect(");
        stringBuilder.append(FloatPacker.formatFloat(this.left));
        stringBuilder.append(", ");
        stringBuilder.append(FloatPacker.formatFloat(this.top));
        stringBuilder.append(", ");
        stringBuilder.append(FloatPacker.formatFloat(this.right));
        stringBuilder.append(", ");
        stringBuilder.append(FloatPacker.formatFloat(this.bottom));
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
