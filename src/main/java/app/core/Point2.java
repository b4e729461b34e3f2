/*
 * Immutable pair of int coordinates with value equality, an XOR hash and a "(x, y)" text form.
 */
package app.core;

public class Point2 {
    public final int x;
    public final int y;

    public Point2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Point2)) return false;
        Point2 p = (Point2) o;
        return x == p.x && y == p.y;
    }

    @Override
    public final int hashCode() {
        // Equal points always hash equally, but XOR collides often: (1, 2) and (2, 1) both give 3,
        // and every (n, n) gives 0.
        return x ^ y;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append('(').append(x).append(", ").append(y).append(')').toString();
    }
}
