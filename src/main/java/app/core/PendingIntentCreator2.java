/*
 * Parcelable creator that reads a SafeParcel-framed WalletInstrumentData. Field 1 supplies a
 * PendingIntent and every other field is skipped. If field 1 is absent, the result wraps null.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PendingIntentCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int t = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < t) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header are the field id; unknown ids are skipped so extra
            // fields do not break reading.
            if ((65535 & readInt) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                pendingIntent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
            }
        }
        // Fails if the read position does not end exactly at the object's declared end.
        SafeParcelReader.ensureAtEnd(parcel, t);
        return new WalletInstrumentData(pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new WalletInstrumentData[i];
    }
}
