/*
 * Parcelable map view state (zoom, offset, bounds, flags, animation) that merge combines with
 * another.
 */
package app.core;

import android.os.Parcelable;

public interface MapPosition extends Parcelable {
    boolean isAnimating();

    int getFlags();

    float getZoom();

    GeoPoint getOffset();

    GeoBounds getLocation();

    MapPosition merge(MapPosition other);
}
