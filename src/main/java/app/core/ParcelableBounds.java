/*
 * Map position made of a geographic bounding box plus an int, passed between Android components as
 * a Parcelable. merge grows the box to cover another position. It takes that position's box when
 * it reports isAnimating true, as this class does, and otherwise the single point from getOffset.
 * The int comes back from getFlags and survives merge unchanged, while getZoom is fixed at zero.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBounds implements MapPosition {
    public static final Parcelable.Creator<ParcelableBounds> CREATOR = new Parcelable.Creator<ParcelableBounds>() {
        @Override
        public final ParcelableBounds createFromParcel(Parcel parcel) {
            return new ParcelableBounds(parcel);
        }

        @Override
        public final ParcelableBounds[] newArray(int i) {
            return new ParcelableBounds[i];
        }
    };
    public final GeoBounds bounds;
    public final int zoom;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final float getZoom() {
        return 0.0f;
    }

    @Override
    public final boolean isAnimating() {
        return true;
    }

    public ParcelableBounds(GeoBounds geoBounds, int i) {
        // getClass() forces an immediate NullPointerException when the box is null.
        geoBounds.getClass();
        this.bounds = geoBounds;
        this.zoom = i;
    }

    @Override
    public final int getFlags() {
        return this.zoom;
    }

    @Override
    public final GeoPoint getOffset() {
        // This type has no single point, so merging with another ParcelableBounds must take the
        // box branch, which its isAnimating true guarantees.
        throw new IllegalStateException();
    }

    @Override
    public final GeoBounds getLocation() {
        return this.bounds;
    }

    @Override
    public final MapPosition merge(MapPosition other) {
        MapPosition merged;
        if (other.isAnimating()) {
            GeoBounds otherBounds = other.getLocation();
            // Example: lat 48..49 and lon 9..10 merged with lat 48.5..50 and lon 8..9.5 give lat
            // 48..50 and lon 8..10. The int of this instance is kept, not that of the other.
            merged = new ParcelableBounds(new GeoBounds(Math.min(this.bounds.minLat, otherBounds.minLat),
                    Math.min(this.bounds.minLon, otherBounds.minLon), Math.max(this.bounds.maxLat, otherBounds.maxLat),
                    Math.max(this.bounds.maxLon, otherBounds.maxLon)), this.zoom);
        } else {
            // The point stretches the box only on the sides it lies outside; a point already
            // inside leaves the box unchanged.
            GeoPoint point = other.getOffset();
            double x = point.getLat();
            double y = point.getLon();
            merged = new ParcelableBounds(new GeoBounds(Math.min(this.bounds.minLat, x), Math.min(this.bounds.minLon, y),
                    Math.max(this.bounds.maxLat, x), Math.max(this.bounds.maxLon, y)), this.zoom);
        }
        return merged;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The parcel constructor reads these back in the same order, box first and then the int,
        // so both must change together.
        parcel.writeParcelable(this.bounds, i);
        parcel.writeInt(this.zoom);
    }

    public ParcelableBounds(Parcel parcel) {
        this.bounds = (GeoBounds) parcel.readParcelable(GeoBounds.class.getClassLoader());
        this.zoom = parcel.readInt();
    }
}
