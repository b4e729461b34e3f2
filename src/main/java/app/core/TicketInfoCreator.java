package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class TicketInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils2.validateObjectHeader(parcel);
        int intField = 0;
        // Defaults used when a field is absent: 0, -1 and null.
        long longField = -1;
        String stringField = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header carry the field id. Ids other than 1, 2 and 3 are
            // skipped, so extra fields do not stop reading.
            char c = (char) header;
            if (c == 1) {
                stringField = ParcelUtils2.createString(header, parcel);
            } else if (c == 2) {
                intField = ParcelUtils2.readInt(header, parcel);
            } else if (c != 3) {
                ParcelUtils2.skipUnknownField(header, parcel);
            } else {
                longField = ParcelUtils2.readLong(header, parcel);
            }
        }
        ParcelUtils2.ensureAtEnd(end, parcel);
        return new NamedVersion(intField, longField, stringField);
    }

    @Override
    public final Object[] newArray(int i) {
        return new NamedVersion[i];
    }
}
