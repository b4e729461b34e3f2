/*
 * Immutable value pairing a set of tags with a list of PolygonWithHoles groups, compared, hashed
 * and printed by both fields.
 */
package app.core;

import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

@DataModel
public final class Geofence {
    public final Set<String> tags;
    public final List<PolygonWithHoles> groups;

    /**
     * The constructor takes the list first and the set second, the reverse of the field order.
     */
    public Geofence(List<PolygonWithHoles> list, Set<String> set) {
        this.tags = set;
        this.groups = list;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Geofence)) {
            return false;
        }
        Geofence geofence = (Geofence) other;
        Set<String> set = this.tags;
        Set<String> set2 = geofence.tags;
        return Intrinsics.areEqual(set, set2) && Intrinsics.areEqual(this.groups, geofence.groups);
    }

    public final int hashCode() {
        // Combines tags times 31 plus groups; both fields must be non-null or hashing throws a
        // NullPointerException.
        return this.groups.hashCode() + (this.tags.hashCode() * 31);
    }

    public final String toString() {
        return "Geofence(tags=" + this.tags + ", groups=" + this.groups + ")";
    }
}
