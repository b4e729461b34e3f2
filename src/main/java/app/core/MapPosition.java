package app.core;

import android.os.Parcelable;

/**
 * Where the map should look: either a single point with a zoom, or bounds to fit. isAnimating
 * answers true for bounds, and then getLocation applies; otherwise getOffset does.
 */
public interface MapPosition extends Parcelable {
    boolean isAnimating();

    int getFlags();

    float getZoom();

    GeoPoint getOffset();

    GeoBounds getLocation();

    MapPosition merge(MapPosition other);
}
