/*
 * Holds a route's GeoPoint list so that it can travel in a Parcel: writeToParcel writes the list
 * with ParcelUtils and CREATOR reads it back in the same form, using GeoPoint's class loader.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The points a leg's route runs along, in travel order.
 */
public final class RoutePath implements Parcelable {
    public static final Parcelable.Creator<RoutePath> CREATOR = new Parcelable.Creator<RoutePath>() {
        @Override
        public RoutePath createFromParcel(Parcel in) {
            return new RoutePath(ParcelUtils.readParcelableList(in, GeoPoint.class.getClassLoader()));
        }

        @Override
        public RoutePath[] newArray(int size) {
            return new RoutePath[size];
        }
    };

    public final List<GeoPoint> points;

    public RoutePath(List<GeoPoint> points) {
        // Keeps the list it is given without copying it, so later changes made to that list show
        // through this path.
        this.points = points;
    }

    public List<GeoPoint> getPoints() {
        return points;
    }

    public GeoPoint getStart() {
        // Throws on an empty list, as getEnd does; with three points getEnd returns the one at
        // index 2.
        return points.get(0);
    }

    public GeoPoint getEnd() {
        return points.get(points.size() - 1);
    }

    @Override
    public boolean equals(Object o) {
        // Two paths are equal when their lists hold equal points in the same order.
        return o instanceof RoutePath && points.equals(((RoutePath) o).points);
    }

    @Override
    public int hashCode() {
        return points.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeParcelableList(dest, points, flags);
    }
}
