/*
 * Represents a latitude/longitude rectangle. It can be computed from a run of points, tested for
 * whether it contains a point, and sent through an Android Parcel. The parcel constructor reads
 * the four doubles in the order writeToParcel writes them: minLat, minLon, maxLat, maxLon. The two
 * must change together.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class GeoBounds implements Parcelable {
    public static final Parcelable.Creator<GeoBounds> CREATOR = new Parcelable.Creator<GeoBounds>() {
        @Override
        public final GeoBounds createFromParcel(Parcel parcel) {
            return new GeoBounds(parcel);
        }

        @Override
        public final GeoBounds[] newArray(int size) {
            return new GeoBounds[size];
        }
    };

    public final double maxLat;
    public final double maxLon;
    public final double minLat;
    public final double minLon;

    /**
     * Arguments are taken as minLat, minLon, maxLat, maxLon. Nothing checks that the minimum
     * values lie below the maximum values.
     */
    public GeoBounds(double d, double d2, double d3, double d4) {
        this.minLat = d;
        this.minLon = d2;
        this.maxLat = d3;
        this.maxLon = d4;
    }

    public GeoBounds(Parcel parcel) {
        this.minLat = parcel.readDouble();
        this.minLon = parcel.readDouble();
        this.maxLat = parcel.readDouble();
        this.maxLon = parcel.readDouble();
    }

    /**
     * Makes one pass over the iterator, keeping running minima and maxima. They start at
     * ±Double.MAX_VALUE so that the first point replaces all four. An empty iterator returns null.
     * For points (10, 20) and (12, 18) the result is minLat 10, minLon 18, maxLat 12, maxLon 20.
     */
    public static GeoBounds boundsOf(Iterator<? extends GeoPoint> iterator) {
        int count = 0;
        double minLat = Double.MAX_VALUE;
        double minLon = Double.MAX_VALUE;
        double maxLat = -Double.MAX_VALUE;
        double maxLon = -Double.MAX_VALUE;
        while (iterator.hasNext()) {
            GeoPoint point = iterator.next();
            minLat = Math.min(point.getLat(), minLat);
            minLon = Math.min(point.getLon(), minLon);
            maxLat = Math.max(point.getLat(), maxLat);
            maxLon = Math.max(point.getLon(), maxLon);
            count++;
        }
        if (count > 0) {
            return new GeoBounds(minLat, minLon, maxLat, maxLon);
        }
        return null;
    }

    /**
     * d is the latitude and d2 the longitude. The comparisons are strict, so a point lying exactly
     * on an edge counts as outside.
     */
    public final boolean contains(double d, double d2) {
        return d > this.minLat && d < this.maxLat && d2 > this.minLon && d2 < this.maxLon;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return GeoBounds.class.getName() + "{minLat=" + this.minLat + " minLon=" + this.minLon + " maxLat=" + this.maxLat + " maxLon=" + this.maxLon + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(this.minLat);
        parcel.writeDouble(this.minLon);
        parcel.writeDouble(this.maxLat);
        parcel.writeDouble(this.maxLon);
    }
}
