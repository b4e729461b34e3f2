/*
 * Rebuilds a BinderParcelable from a parcel laid out as a run of tagged fields. It keeps only the
 * binder field and skips every other field.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderParcelableCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the absolute parcel position where this object's fields end, and
        // the loop reads headers until it reaches that position.
        int end = ParcelUtils2.readHeaderEnd(parcel);
        IBinder iBinder = null;
        while (parcel.dataPosition() < end) {
            // The low 16 bits of each header int give the field id, e.g. 0x00080002 has id 2.
            int readInt = parcel.readInt();
            // field id 2 carries the binder, everything else is skipped
            if ((65535 & readInt) != 2) {
                ParcelUtils2.skipField(readInt, parcel);
            } else {
                // If no header has id 2 the object is built with a null binder, and if several do,
                // the last one wins.
                iBinder = ParcelUtils2.readBinder(readInt, parcel);
            }
        }
        ParcelUtils2.checkAtEnd(end, parcel);
        return new BinderParcelable(iBinder);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new BinderParcelable[i];
    }
}
