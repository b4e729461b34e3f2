package app.core;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int t = m48.t(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < t) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header are the field id; only field 1 is read and all others
            // are skipped.
            if ((65535 & readInt) != 1) {
                m48.s(readInt, parcel);
            } else {
                pendingIntent = m48.e(parcel, readInt, PendingIntent.CREATOR);
            }
        }
        m48.j(t, parcel);
        // If field 1 is absent, the pending intent stays null.
        return new WalletInstrumentData(pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new WalletInstrumentData[i];
    }
}
