/*
 * Adds only a type code and parcel support to LocationPoint, which holds the fields and their
 * parcel layout. CREATOR rebuilds instances through the Parcel constructor.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place given by its coordinates and a name (an address point: type 3, no point id).
 */
public final class CoordinatePoint extends LocationPoint {
    /**
     * Android looks up this public static field by the name CREATOR to unmarshal the class.
     */
    public static final Parcelable.Creator<CoordinatePoint> CREATOR = new Parcelable.Creator<CoordinatePoint>() {
        @Override
        public CoordinatePoint createFromParcel(Parcel parcel) {
            return new CoordinatePoint(parcel);
        }

        @Override
        public CoordinatePoint[] newArray(int size) {
            return new CoordinatePoint[size];
        }
    };

    public CoordinatePoint(String pointId, String name, String region, GeoPoint geoPoint) {
        super(pointId, name, region, geoPoint);
    }

    public CoordinatePoint(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
