/*
 * Value type wrapping the coordinates of one polygon ring, with equality, hashing and toString all
 * taken from that list.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.parcelize.DataClass;

@DataClass
public final class Polygon {
    public final List<Coordinates> ringCoordinates;

    public Polygon(ArrayList ringCoordinates) {
        this.ringCoordinates = ringCoordinates;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Polygon)) {
            return false;
        }
        // List equality is by contents in order, so the same points starting at a different vertex
        // do not compare equal.
        if (Intrinsics.areEqual(this.ringCoordinates, ((Polygon) obj).ringCoordinates)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.ringCoordinates.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.appendList(new StringBuilder("Polygon(ringCoordinates="), this.ringCoordinates, ")");
    }
}
