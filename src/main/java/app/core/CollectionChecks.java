/*
 * Tests whether any polygon group of a geofence has an outer ring with at least four coordinates,
 * scanning groups in order and stopping at the first match.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionChecks {
    public static final boolean hasAtLeastFourItems(Geofence geofence) {
        Intrinsics.checkNotNullParameter(geofence, "<this>");
        Iterable<PolygonWithHoles> groups = (Iterable) geofence.groups;
        boolean z = false;
        // An empty Collection skips the scan and yields false, while any other iterable is always
        // scanned.
        if (!(groups instanceof Collection) || !((Collection) groups).isEmpty()) {
            Iterator<PolygonWithHoles> itr = groups.iterator();
            while (true) {
                if (itr.hasNext()) {
                    // Example: outer rings of sizes 3 and then 5; the first fails, the second sets
                    // the result to true and breaks the loop.
                    if (itr.next().outer.ringCoordinates.size() >= 4) {
                        z = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return z;
    }
}
