/*
 * Parcelable creator that reads a WalletCardData from a parcel written as a sequence of tagged
 * fields. createFromParcel reads the object header to learn where the object ends, then loops over
 * field headers. It dispatches on the low 16 bits of each header to fill the string array, int
 * array, RemoteViews or byte array, and skips unknown ids. Fields missing from the parcel stay
 * null on the result.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

/** Creates WalletCardData from parcels. */
public final class RemoteDataCreator implements Parcelable.Creator {

    @Override
    public Object[] newArray(int size) {
        return new WalletCardData[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int parentPosition = ParcelUtils2.validateObjectHeader(parcel);
        String[] strings = null;
        int[] ints = null;
        RemoteViews views = null;
        byte[] bytes = null;

        // The loop runs until the position reaches the end offset from validateObjectHeader; a
        // repeated id overwrites the value read earlier.
        while (parcel.dataPosition() < parentPosition) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id, e.g. a header
            // whose low bits are 3 selects the RemoteViews field.
            char accessCode = (char) header;
            switch (accessCode) {
                case 1:
                    strings = ParcelUtils2.createStringArray(header, parcel);
                    break;
                case 2:
                    ints = ParcelUtils2.createIntArray(header, parcel);
                    break;
                case 3:
                    views = ParcelUtils2.createParcelable(parcel, header, RemoteViews.CREATOR);
                    break;
                case 4:
                    bytes = ParcelUtils2.createByteArray(header, parcel);
                    break;
                // Unknown ids are skipped, so data with extra fields still parses.
                default:
                    ParcelUtils2.skipUnknownField(header, parcel);
                    break;
            }
        }

        // Runs after the loop, once every field up to the recorded end has been consumed.
        ParcelUtils2.ensureAtEnd(parentPosition, parcel);
        WalletCardData protoHolder = new WalletCardData(0);
        protoHolder.strings = strings;
        protoHolder.ints = ints;
        protoHolder.views = views;
        protoHolder.bytes = bytes;

        return protoHolder;
    }
}
