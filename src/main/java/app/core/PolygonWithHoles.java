/*
 * A value type pairing an outer Polygon with a list of holes. Equality and hashing use both
 * fields.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * A polygon: its outer ring and the rings cut out of it.
 */
public final class PolygonWithHoles {
    public final Polygon outer;
    public final List<Polygon> holes;

    public PolygonWithHoles(Polygon outer, List<Polygon> holes) {
        this.outer = outer;
        this.holes = holes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PolygonWithHoles)) {
            return false;
        }
        PolygonWithHoles other = (PolygonWithHoles) obj;
        // List equality depends on order, so the same holes in a different order compare unequal.
        return Intrinsics.areEqual(this.outer, other.outer) && Intrinsics.areEqual(this.holes, other.holes);
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so hashing needs outer and holes to be non-null.
        return (this.outer.hashCode() * 31) + this.holes.hashCode();
    }

    @Override
    public final String toString() {
        return "PolygonWithHoles(outer=" + this.outer + ", holes=" + this.holes + ")";
    }
}
