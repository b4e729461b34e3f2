/*
 * Parcelable contract for a location's point, offset, scale, flags and animation state, with merge
 * combining two snapshots into one.
 */
package app.core;

import android.os.Parcelable;

public interface LocationSnapshot extends Parcelable {
    int getFlags();

    GeoPoint getLocation();

    PointOffset getOffset();

    float getScale();

    boolean isAnimating();

    LocationSnapshot merge(LocationSnapshot locationSnapshot);
}
