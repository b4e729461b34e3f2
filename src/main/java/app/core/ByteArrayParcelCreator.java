package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteArrayParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        int end = ParcelUtils2.readHeader(in);
        byte[] bytes = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // field id 2 holds the byte array, everything else is skipped
            if ((char) header != '\u0002') {
                ParcelUtils2.skipUnknownField(header, in);
                continue;
            }
            bytes = ParcelUtils2.readByteArray(header, in);
        }
        ParcelUtils2.ensureAtEnd(end, in);
        return new WalletRequestData(bytes);
    }

    @Override
    public Object[] newArray(int size) {
        return new WalletRequestData[size];
    }
}
