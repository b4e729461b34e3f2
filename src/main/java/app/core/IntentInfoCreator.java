/*
 * Rebuilds an IntentInfo from a parcel written as a sequence of tagged fields.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentInfoCreator implements Parcelable.Creator {

    public IntentInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // header serves as the end position of this object's data; reading stops when dataPosition
        // reaches it.
        int header = ParcelUtils2.readHeader(parcel);
        // Fields absent from the parcel keep 0 or null.
        int actionIndex = 0;
        int extraIndex = 0;
        Intent extras = null;

        while (true) {
            while (parcel.dataPosition() < header) {
                int fieldHeader = parcel.readInt();
                // The low 16 bits of each field header select the field: 1 is actionIndex, 2 is
                // extraIndex, 3 is the Intent, and any other id goes to skipUnknown.
                char fieldId = (char) fieldHeader;
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            ParcelUtils2.skipUnknown(fieldHeader, parcel);
                        } else {
                            extras = ParcelUtils2.readParcelable(parcel, fieldHeader, Intent.CREATOR);
                        }
                    } else {
                        extraIndex = ParcelUtils2.readInt(fieldHeader, parcel);
                    }
                } else {
                    actionIndex = ParcelUtils2.readInt(fieldHeader, parcel);
                }
            }

            ParcelUtils2.finish(header, parcel);
            return new IntentInfo(actionIndex, extraIndex, extras);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntentInfo[size];
    }
}
