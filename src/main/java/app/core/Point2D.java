package app.core;

/**
 * Immutable point. equals and hashCode are final, so subclasses cannot change how points compare.
 */
public class Point2D {
    /**
     * The X coordinate of this {@code Point}.
     */
    public final float x;

    /**
     * The Y coordinate of this {@code Point}.
     */
    public final float y;

    /**
     * Constructs and initializes a point with the specified coordinates.
     *
     * @param x the X coordinate of the newly constructed {@code Point}
     * @param y the Y coordinate of the newly constructed {@code Point}
     */
    public Point2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Returns the distance between two points.
     */
    public static float distance(Point2D p1, Point2D p2) {
        return (float) Math.hypot(p1.x - p2.x, p1.y - p2.y);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Point2D) {
            Point2D p2 = (Point2D) o;
            return (x == p2.x || (x != x && p2.x != p2.x)) && (y == p2.y || (y != y && p2.y != p2.y));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Result is bits(x) * 31 + bits(y). For example, (0, 0) hashes to 0.
        int h = 0;
        h += Float.floatToIntBits(x + 0.0f);
        h *= 31;
        h += Float.floatToIntBits(y + 0.0f);
        return h;
    }

    @Override
    public final String toString() {
        return CommonUtils.appendFloatChar(new StringBuilder().append('(').append(x).append(','), y, ')');
    }
}
