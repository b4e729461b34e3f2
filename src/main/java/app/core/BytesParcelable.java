/*
 * Parcelable wrapper for one byte array, written as field 1 inside an object header; CREATOR
 * rebuilds instances from a parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class BytesParcelable extends BaseParcelable {
    public static final Parcelable.Creator<BytesParcelable> CREATOR = new DataHolderCreator();

    public final byte[] bytes;

    public BytesParcelable(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position is needed by finishObjectHeader to close the header once the
        // field has been written.
        int start = EmptyArrays.beginObjectHeader(20293, dest);

        EmptyArrays.writeByteArrayField(dest, 1, this.bytes);

        EmptyArrays.finishObjectHeader(start, dest);
    }
}
