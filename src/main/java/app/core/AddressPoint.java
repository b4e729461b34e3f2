/*
 * Location point subclass that adds no fields of its own. Both constructors delegate to
 * LocationPoint, getType reports the fixed code, and CREATOR rebuilds instances through the
 * parent's Parcel constructor, so the parcel layout is whatever LocationPoint writes.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point of interest or address the planner names (type 2), as LocationDeserializer builds it.
 */
public final class AddressPoint extends LocationPoint {
    public static final Parcelable.Creator<AddressPoint> CREATOR = new Parcelable.Creator<AddressPoint>() {
        @Override
        public AddressPoint createFromParcel(Parcel parcel) {
            return new AddressPoint(parcel);
        }

        @Override
        public AddressPoint[] newArray(int size) {
            return new AddressPoint[size];
        }
    };

    public AddressPoint(String pointId, String name, String region, GeoPoint geoPoint) {
        super(pointId, name, region, geoPoint);
    }

    public AddressPoint(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
