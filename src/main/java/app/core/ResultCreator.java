package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils2.validateHeader(parcel);
        Status status = null;
        BooleanFlags flags = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch (((char) header)) {
                case '\u0001':
                    status = ParcelUtils2.readParcelable(parcel, header, Status.CREATOR);
                    break;
                case '\u0002':
                    flags = ParcelUtils2.readParcelable(parcel, header, BooleanFlags.CREATOR);
                    break;
                default:
                    ParcelUtils2.skipField(header, parcel);
            }
        }
        ParcelUtils2.ensureAtEnd(end, parcel);
        return new TicketResult(status, flags);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TicketResult[size];
    }
}
