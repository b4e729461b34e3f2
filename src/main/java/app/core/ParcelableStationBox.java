/*
 * Wraps a Station so it can travel in an Android Parcel. writeToParcel writes the id, name,
 * latitude and longitude in that order, and CREATOR reads them back in the same order. Equality
 * and the hash code are both delegated to the wrapped station.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ParcelableStationBox implements Parcelable {
    public static final StationBoxCreator CREATOR = new StationBoxCreator();
    public final Station station;

    public static final class StationBoxCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String string = parcel.readString();
            // A null id or name read from the parcel is treated as an error and throws
            // IllegalStateException instead of falling back to a default.
            if (string == null) {
                String message = "Required value was null.".toString();
                throw new IllegalStateException(message);
            }
            String string2 = parcel.readString();
            if (string2 == null) {
                String message2 = "Required value was null.".toString();
                throw new IllegalStateException(message2);
            }
            // Java evaluates arguments left to right, so the first double read is the latitude and
            // the second the longitude, matching the write order.
            return new ParcelableStationBox(new Station(string, string2, new GeoCoordinates(parcel.readDouble(), parcel.readDouble())));
        }

        @Override
        public final Object[] newArray(int i) {
            return new ParcelableStationBox[i];
        }
    }

    public ParcelableStationBox(Station station) {
        this.station = station;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParcelableStationBox)) {
            return false;
        }
        ParcelableStationBox parcelableStationBox = (ParcelableStationBox) obj;
        return Intrinsics.areEqual(this.station, parcelableStationBox.station);
    }

    @Override
    public final int hashCode() {
        return this.station.hashCode();
    }

    @Override
    public final String toString() {
        return "ParcelableStationBox(station=" + this.station + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order must match createFromParcel exactly; swapping any two writes would
        // misread every value that follows.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.station.id);
        parcel.writeString(this.station.name);
        parcel.writeDouble(this.station.coordinates.getLat());
        parcel.writeDouble(this.station.coordinates.getLon());
    }
}
