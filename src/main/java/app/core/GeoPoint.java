/*
 * Holds a longitude and latitude pair that can be read from an Android Location, written to a
 * Parcel, and compared at four-decimal precision. The nested EmptyPoint is the absent-point value:
 * it writes nothing to a parcel, reads back as the shared EMPTY object, and equals only itself.
 * Ordinary points read and write latitude first, then longitude, so both directions must keep that
 * order. Equality and hashing truncate each coordinate times 10000 to an int, so points closer
 * together than that step can count as equal.
 */
package app.core;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public class GeoPoint implements Coordinates, Parcelable, Validatable2 {
    /**
     * The only absent point: isValid is false just for EmptyPoint.
     */
    public static final EmptyPoint EMPTY = new EmptyPoint();
    public static final Parcelable.Creator<GeoPoint> CREATOR = new Parcelable.Creator() {
        @Override
        public GeoPoint createFromParcel(Parcel parcel) {
            return new GeoPoint(parcel);
        }

        @Override
        public GeoPoint[] newArray(int i) {
            return new GeoPoint[i];
        }
    };
    private double lon;
    private double lat;

    /**
     * Reading an EmptyPoint from a parcel consumes no bytes and returns the shared EMPTY, matching
     * its writeToParcel, which writes nothing.
     */
    public static final class EmptyPoint extends GeoPoint {
        public static final Parcelable.Creator<GeoPoint> CREATOR = new Parcelable.Creator() {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                return GeoPoint.EMPTY;
            }

            @Override
            public final Object[] newArray(int i) {
                return new GeoPoint[i];
            }
        };

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            // Identity only; the base equals also rejects it from any plain GeoPoint through its
            // getClass check.
            return obj == this;
        }

        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        public final String toString() {
            return GeoPoint.EmptyPoint.class.getSimpleName().concat("{}");
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
        }
    }

    /**
     * A null Location leaves both coordinates at their default 0.0.
     */
    public GeoPoint(Location location) {
        if (location == null) {
            return;
        }
        this.lon = location.getLongitude();
        this.lat = location.getLatitude();
    }

    @Override
    public final double getLat() {
        return this.lat;
    }

    @Override
    public final double getLon() {
        return this.lon;
    }

    @Override
    public boolean isValid() {
        return !(this instanceof EmptyPoint);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GeoPoint geoPoint = (GeoPoint) obj;
        if (((int) (this.lat * 10000.0d)) != ((int) (geoPoint.lat * 10000.0d))) {
            return false;
        }
        return ((int) (this.lon * 10000.0d)) == ((int) (geoPoint.lon * 10000.0d));
    }

    @Override
    public int hashCode() {
        // Uses the same truncated ints as equals, so points that compare equal also hash equal:
        // lat 1.0 and lon 2.0 give (10000 + 31) * 31 + 20000 = 330961.
        return (((((int) (this.lat * 10000.0d)) + 31) * 31) + ((int) (this.lon * 10000.0d))) * 1;
    }

    @Override
    public String toString() {
        return GeoPoint.class.getSimpleName() + "{lat=" + this.lat + " lon=" + this.lon + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(this.lat);
        parcel.writeDouble(this.lon);
    }

    /**
     * Longitude comes first in this constructor, the reverse of the parcel order.
     */
    public GeoPoint(double lon, double lat) {
        this.lon = lon;
        this.lat = lat;
    }

    public GeoPoint() {
        this(0.0d, 0.0d);
    }

    public GeoPoint(Parcel parcel) {
        this.lat = parcel.readDouble();
        this.lon = parcel.readDouble();
    }
}
