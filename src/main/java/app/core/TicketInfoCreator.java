/*
 * Parcelable creator that rebuilds a NamedVersion from a SafeParcel-formatted Parcel by reading
 * tagged fields up to the object's end position. Field 1 is a string, 2 an int and 3 a long.
 * Absent fields keep the defaults null, 0 and -1.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TicketInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intField = 0;
        long longField = -1;
        String stringField = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header hold the field id, so the char cast extracts it.
            // Unknown ids are skipped rather than failing.
            char c = (char) header;
            if (c == 1) {
                stringField = SafeParcelReader.createString(parcel, header);
            } else if (c == 2) {
                intField = SafeParcelReader.readInt(parcel, header);
            } else if (c != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                longField = SafeParcelReader.readLong(parcel, header);
            }
        }
        // Fails if reading stopped before or after the declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new NamedVersion(intField, longField, stringField);
    }

    @Override
    public final Object[] newArray(int i) {
        return new NamedVersion[i];
    }
}
