package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's data stops. Fields are read until then, and unknown ids
        // are skipped.
        int end = m48.t(parcel);
        int firstInt = 1;
        int secondInt = 1;
        long firstLong = -1;
        long secondLong = -1;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id: 1 and 2 are ints, 3 and 4 are
            // longs. Absent fields keep the defaults 1 and -1.
            char c = (char) readInt;
            if (c == 1) {
                firstInt = m48.p(readInt, parcel);
            } else if (c == 2) {
                secondInt = m48.p(readInt, parcel);
            } else if (c == 3) {
                firstLong = m48.q(readInt, parcel);
            } else if (c != 4) {
                m48.s(readInt, parcel);
            } else {
                secondLong = m48.q(readInt, parcel);
            }
        }
        m48.j(end, parcel);
        return new wbb(firstInt, secondInt, firstLong, secondLong);
    }

    @Override
    public final Object[] newArray(int i) {
        return new wbb[i];
    }
}
