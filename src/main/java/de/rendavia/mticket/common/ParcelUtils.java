package de.rendavia.mticket.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Methods that deal with parcels.
 */
public final class ParcelUtils {

    private ParcelUtils() {
    }

    /**
     * Deep copy by a round trip through the given parcel, which is rewritten from its start, so
     * one parcel can serve several copies. A null value gives null.
     */
    public static <T extends Parcelable> T copy(Parcel parcel, T value, ClassLoader classLoader) {
        parcel.setDataPosition(0);
        parcel.writeParcelable(value, 0);
        parcel.setDataPosition(0);
        return parcel.readParcelable(classLoader);
    }
}
