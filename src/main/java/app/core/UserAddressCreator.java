/*
 * Rebuilds a UserAddress from a Parcel written in a tagged-field layout. It reads the object
 * header to get the position where the object ends, then reads one field header after another
 * until that position, dispatching on each header's field id. Ids 2 to 13, 15 and 16 are read as
 * strings and 14 as a boolean. Every other id goes to skipUnknownField. After the loop the header
 * is finished and the values are copied into a new address.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;

public final class UserAddressCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelUtils2.readHeader(parcel);
        // Each value starts as null, or false for the boolean. A field absent from the parcel
        // keeps that default.
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        String str9 = null;
        String str10 = null;
        String str11 = null;
        String str12 = null;
        String str13 = null;
        String str14 = null;
        boolean z = false;
        // The loop compares the parcel's current position with the end position from the object
        // header and stops once it is reached.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id. The full
            // header is still passed to each reader.
            switch ((char) readHeader) {
                case 2:
                    str = ParcelUtils2.readString(readHeader, parcel);
                    break;
                case 3:
                    str2 = ParcelUtils2.readString(readHeader, parcel);
                    break;
                case 4:
                    str3 = ParcelUtils2.readString(readHeader, parcel);
                    break;
                case 5:
                    str4 = ParcelUtils2.readString(readHeader, parcel);
                    break;
                case 6:
                    str5 = ParcelUtils2.readString(readHeader, parcel);
                    break;
                case 7:
                    str6 = ParcelUtils2.readString(readHeader, parcel);
                    break;
                case 8:
                    str7 = ParcelUtils2.readString(readHeader, parcel);
                    break;
                case 9:
                    str8 = ParcelUtils2.readString(readHeader, parcel);
                    break;
                case 10:
                    str9 = ParcelUtils2.readString(readHeader, parcel);
                    break;
                case 11:
                    str10 = ParcelUtils2.readString(readHeader, parcel);
                    break;
                case 12:
                    str11 = ParcelUtils2.readString(readHeader, parcel);
                    break;
                case 13:
                    str12 = ParcelUtils2.readString(readHeader, parcel);
                    break;
                case 14:
                    z = ParcelUtils2.readBoolean(readHeader, parcel);
                    break;
                case 15:
                    str13 = ParcelUtils2.readString(readHeader, parcel);
                    break;
                case 16:
                    str14 = ParcelUtils2.readString(readHeader, parcel);
                    break;
                // Ids 0, 1 and any above 16 land here.
                default:
                    ParcelUtils2.skipUnknownField(readHeader, parcel);
                    break;
            }
        }
        // Called once after the loop, with the end position read at the start.
        ParcelUtils2.finishHeader(validateObjectHeader, parcel);
        UserAddress address = new UserAddress(0);
        // Values are copied in field-id order. Ids 2 to 13 fill the first twelve fields, 14 the
        // boolean, and 15 and 16 the last two.
        address.a = str;
        address.b = str2;
        address.c = str3;
        address.d = str4;
        address.e = str5;
        address.f = str6;
        address.g = str7;
        address.h = str8;
        address.i = str9;
        address.j = str10;
        address.k = str11;
        address.l = str12;
        address.m = z;
        address.n = str13;
        address.o = str14;
        return address;
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested size, with every element null.
        return new UserAddress[i];
    }
}
