/*
 * Rebuilds a wbb from a SafeParcel-encoded Parcel, reading two int and two long fields by field
 * number, and makes wbb arrays on request.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Values kept when a field is absent: 1 for both ints, -1 for both longs.
        int firstInt = 1;
        int secondInt = 1;
        long firstLong = -1;
        long secondLong = -1;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits, the field number; the full header int still
            // goes to each reader so it can find the field's size. Numbers outside 1 to 4 are
            // skipped.
            char c = (char) readInt;
            if (c == 1) {
                firstInt = SafeParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                secondInt = SafeParcelReader.readInt(parcel, readInt);
            } else if (c == 3) {
                firstLong = SafeParcelReader.readLong(parcel, readInt);
            } else if (c != 4) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                secondLong = SafeParcelReader.readLong(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new wbb(firstInt, secondInt, firstLong, secondLong);
    }

    @Override
    public final Object[] newArray(int i) {
        return new wbb[i];
    }
}
