/*
 * Rebuilds a Scope from a parcel: after reading the object header it walks tagged fields up to the
 * end position, reading field 1 as an int and field 2 as a string and skipping all others.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils2.validateObjectHeader(parcel);
        String str = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, so a header of 0x00080002 gives
            // field 2.
            int fieldId = (char) header;
            if (fieldId == 1) {
                i = ParcelUtils2.readInt(header, parcel);
            } else if (fieldId != 2) {
                ParcelUtils2.skipUnknownField(header, parcel);
            } else {
                str = ParcelUtils2.createString(header, parcel);
            }
        }
        // Fields absent from the parcel leave i at 0 and str at null when the Scope is built.
        ParcelUtils2.ensureAtEnd(end, parcel);
        return new Scope(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
