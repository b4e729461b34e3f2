/*
 * A TransitRoute variant that adds only a type code of 5 and a Parcelable creator. Its fields and
 * its parceling all come from TransitRoute through the two constructors.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableItem extends TransitRoute {
    public static final Parcelable.Creator<ParcelableItem> CREATOR = new Parcelable.Creator<ParcelableItem>() {
        @Override
        public final ParcelableItem createFromParcel(Parcel in) {
            return new ParcelableItem(in);
        }

        @Override
        public final ParcelableItem[] newArray(int size) {
            return new ParcelableItem[size];
        }
    };

    public ParcelableItem(Parcel in) {
        super(in);
    }

    public ParcelableItem(String name, String origin, String destination, GeoPoint details, List items) {
        super(name, origin, destination, details, items);
    }

    @Override
    public final int getType() {
        return 5;
    }

    @Override
    public final int describeContents() {
        // Zero means the parceled contents hold no file descriptors.
        return 0;
    }
}
