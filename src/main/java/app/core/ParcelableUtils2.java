/*
 * Rebuilds a parcelable object from a byte array produced by Parcel marshalling, using the given
 * creator.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableUtils2 {
    public static <T extends ParcelableData> T fromBytes(byte[] bytes, Parcelable.Creator<T> creator) {
        ArgumentChecks.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the read position at the end of the data, so it is reset to 0 before
        // the creator reads.
        parcel.setDataPosition(0);
        T result = creator.createFromParcel(parcel);
        parcel.recycle();
        return result;
    }
}
