/*
 * Parcelable creator that rebuilds a SafeParcelResult from a parcel of id-tagged fields. Id 1
 * carries an int, id 2 an IntentInfo and id 3 an AccountAccessorParcelable.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SafeParcelResult[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        AccountAccessorParcelable accountAccessorParcelable;
        int readHeader = ParcelUtils2.readHeader(parcel);
        int i = 0;
        IntentInfo intentInfo = null;
        AccountAccessorParcelable accountAccessorParcelable2 = null;
        // readHeader returns the end position of this object's data. That position bounds the
        // field loop and is later passed to ensureFullyRead.
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readInt) {
                case 1:
                    i = ParcelUtils2.readIntField(readInt, parcel);
                    break;
                case 2:
                    intentInfo = ParcelUtils2.readParcelableField(parcel, readInt, IntentInfo.CREATOR);
                    break;
                case 3:
                    accountAccessorParcelable = ParcelUtils2.readParcelableField(parcel, readInt, AccountAccessorParcelable.CREATOR);
                    accountAccessorParcelable2 = accountAccessorParcelable;
                    break;
                default:
                    // Unknown ids are skipped rather than rejected. Fields absent from the parcel
                    // keep their defaults, 0 for the int and null for the objects.
                    ParcelUtils2.skipField(readInt, parcel);
                    break;
            }
        }
        ParcelUtils2.ensureFullyRead(readHeader, parcel);
        return new SafeParcelResult(i, intentInfo, accountAccessorParcelable2);
    }
}
