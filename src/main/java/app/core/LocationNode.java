package app.core;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The device's current position as a search point: coordinates only (type 3), marked special so
 * the search row shows it as the current location.
 */
public final class LocationNode extends LocationPoint {
    public static final Parcelable.Creator<LocationNode> CREATOR = new Parcelable.Creator<LocationNode>() {
        @Override
        public LocationNode createFromParcel(Parcel parcel) {
            return new LocationNode(parcel);
        }

        @Override
        public LocationNode[] newArray(int size) {
            return new LocationNode[size];
        }
    };

    public LocationNode(Location location) {
        super(null, null, null, new GeoPoint(location));
    }

    public LocationNode(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
