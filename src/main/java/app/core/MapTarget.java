package app.core;

import android.os.Parcelable;

public interface MapTarget extends Parcelable {
    float getBearing();

    boolean isAnimating();

    int getFlags();

    GeoPoint getOffset();

    GeoBounds getLocation();

    MapTarget merge(MapTarget other);
}
