/*
 * Rebuilds a TariffResult from a parcel written as a sequence of tagged fields. createFromParcel
 * reads the object header to learn where the object ends, then reads one field header at a time
 * and dispatches on the field id in its low 16 bits. Fields it doesn't know are skipped, and at
 * the end it checks that reading stopped exactly at the object's end. newArray supplies typed
 * arrays for the Parcelable machinery.
 */
package app.core;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class TariffResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new TariffResult[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils2.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: version 1 and null for everything
        // else.
        int version = 1;
        TariffInfo info = null;
        IBinder binder = null;
        IBinder callbackBinder = null;
        PendingIntent pendingIntent = null;
        IBinder extraBinder = null;
        String orderToken = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps only the low 16 bits of the header for the switch, while the
            // ParcelUtils2 readers receive the whole header.
            switch ((char) header) {
                case 1:
                    version = ParcelUtils2.readInt(header, parcel);
                    break;
                case 2:
                    info = ParcelUtils2.createParcelable(parcel, header, TariffInfo.CREATOR);
                    break;
                case 3:
                    binder = ParcelUtils2.readIBinder(header, parcel);
                    break;
                case 4:
                    pendingIntent = ParcelUtils2.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 5:
                    callbackBinder = ParcelUtils2.readIBinder(header, parcel);
                    break;
                case 6:
                    extraBinder = ParcelUtils2.readIBinder(header, parcel);
                    break;
                // There is no case 7, so a field with that id falls to the default and is skipped.
                case 8:
                    orderToken = ParcelUtils2.createString(header, parcel);
                    break;
                default:
                    ParcelUtils2.skipUnknownField(header, parcel);
                    break;
            }
        }
        ParcelUtils2.ensureAtEnd(end, parcel);
        // The argument order differs from the field ids: callbackBinder (id 5) is passed before
        // pendingIntent (id 4).
        return new TariffResult(version, info, binder, callbackBinder, pendingIntent, extraBinder, orderToken);
    }
}
