/*
 * Station entry with name, id, center and an optional distance. DISTANCE_COMPARATOR orders entries
 * by ascending distance and puts entries with unknown distance last. equals and hashCode include
 * the distance, so the same station with different distances is not equal.
 */
package app.core;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class StationWithDistance {

    public final String name;

    public final String id;

    public final GeoCoordinates center;

    /**
     * Null means the distance is unknown; such entries sort after all entries with a known
     * distance.
     */
    public final Integer distance;

    public static final StationWithDistance.StationWithDistanceCompanion Companion = new StationWithDistance.StationWithDistanceCompanion();

    public static final Comparator DISTANCE_COMPARATOR;

    public StationWithDistance(String name, String id, GeoCoordinates center, Integer distance) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(center, "center");

        this.name = name;
        this.id = id;
        this.center = center;
        this.distance = distance;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof StationWithDistance)) {
            return false;
        }

        var station = (StationWithDistance)other;
        if (!Intrinsics.areEqual(this.name, station.name)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.id, station.id)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.center, station.center)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.distance, station.distance)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        var result = this.name.hashCode();
        result = (result * 31 + this.id.hashCode()) * 31;
        int centerHash = this.center.hashCode();
        result = (result + centerHash) * 31;
        var distance = this.distance;
        int distanceHash;
        // A null distance adds 0 to the hash; a known distance adds its int value directly.
        if (distance == null) {
            distanceHash = 0;
        } else {
            distanceHash = distance;
        }

        return result + distanceHash;
    }

    public final String toString() {
        return "StationWithDistance(name=" + this.name + ", id=" + this.id + ", center=" + this.center + ", distance=" + this.distance + ")";
    }

    static {
        // Natural order wrapped in nullsLast. Example: distances 500, null, 120 sort as 120, 500,
        // null.
        Comparator comparator = (Comparator)(kotlin.comparisons.ComparisonsKt.nullsLast(kotlin.comparisons.ComparisonsKt.naturalOrder()));
        DISTANCE_COMPARATOR = new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                // Elements must be StationWithDistance, or the cast throws ClassCastException
                // while sorting.
                Integer l = ((StationWithDistance)first).distance;
                Integer r = ((StationWithDistance)second).distance;
                return comparator.compare(l, r);
            }
        };
    }

    public static final class StationWithDistanceCompanion {
    }
}
