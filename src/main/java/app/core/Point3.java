/*
 * Holds an immutable pair of double coordinates with value-based equality, hashing and a string
 * form that reads "Point(x=…, y=…)".
 */
package app.core;

public final class Point3 {
    public final double x;
    public final double y;

    public Point3(double d, double d2) {
        this.x = d;
        this.y = d2;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Point3)) {
            return false;
        }
        Point3 point3 = (Point3) obj;
        double d = this.x;
        double d2 = point3.x;
        // Double.compare is used instead of ==, so a NaN coordinate equals NaN while 0.0 and -0.0
        // differ. This matches Double.hashCode.
        if (Double.compare(d, d2) != 0)
            return false;
        double d3 = this.y;
        double d4 = point3.y;
        if (Double.compare(d3, d4) != 0)
            return false;
        return true;
    }

    public int hashCode() {
        // Combines the two hashes with multiplier 31, so swapped coordinates usually hash
        // differently.
        return Double.hashCode(this.y) + (Double.hashCode(this.x)*31);
    }

    public String toString() {
        return "Point(x=" + this.x + ", y=" + this.y + ')';
    }
}
