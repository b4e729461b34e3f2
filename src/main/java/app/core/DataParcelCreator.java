/*
 * Rebuilds a DataParcel from a parcel written as a header-delimited block of tagged fields. The
 * switch takes the field id from the low 16 bits of each field header and uses it to pick the
 * typed reader. Unknown ids are skipped, so a parcel with extra fields still reads. Fields missing
 * from the parcel keep the defaults set before the loop.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils2.readHeader(parcel);
        long longValue = Long.MAX_VALUE;
        int intValue = 0;
        boolean booleanValue = false;
        String stringValue = null;
        ParcelableItem item = null;
        // end is the parcel position where this object's data stops. Reading past it would consume
        // bytes that belong to whatever follows.
        while (parcel.dataPosition() < end) {
            int intHeader = parcel.readInt();
            switch ((char) intHeader) {
                case 1:
                    longValue = ParcelUtils2.readLong(intHeader, parcel);
                    break;
                case 2:
                    intValue = ParcelUtils2.readInt(intHeader, parcel);
                    break;
                case 3:
                    booleanValue = ParcelUtils2.readBoolean(intHeader, parcel);
                    break;
                case 4:
                    stringValue = ParcelUtils2.readString(intHeader, parcel);
                    break;
                case 5:
                    item = ParcelUtils2.readParcelable(parcel, intHeader, ParcelableItem.CREATOR);
                    break;
                default:
                    ParcelUtils2.skipField(intHeader, parcel);
                    break;
            }
        }
        ParcelUtils2.finishHeader(end, parcel);
        return new DataParcel(longValue, intValue, booleanValue, stringValue, item);
    }

    @Override
    public final Object[] newArray(int size) {
        // A typed array, so that arrays of DataParcel can be created from a parcel.
        return new DataParcel[size];
    }
}
