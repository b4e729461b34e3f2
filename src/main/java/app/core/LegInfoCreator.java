/*
 * Rebuilds a CodeMessage from a parcel by reading a length-prefixed block of tagged fields. Id 1
 * holds the int code and id 2 the string message, while unknown ids are skipped. Fields may
 * therefore come in any order, and missing ones stay 0 and null.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class LegInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      int endOffset = ParcelUtils2.readHeader(parcel);
      int code = 0;
      String message = null;
      while (parcel.dataPosition() < endOffset) {
        int header = parcel.readInt();
        // the field id is held in the low 16 bits of the header
        switch ((char) header) {
          case 1: {
            code = ParcelUtils2.readInt(header, parcel);
            break;
          }
          case 2: {
            message = ParcelUtils2.readString(header, parcel);
            break;
          }
          default: {
            ParcelUtils2.skipUnknownField(header, parcel);
          }
        }
      }
      // Moves to the block end so the parcel is left positioned after this object.
      ParcelUtils2.skipToEnd(endOffset, parcel);
      return new CodeMessage(code, message);
    }

    @Override
    public final Object[] newArray(int size) {
      return new CodeMessage[size];
    }
}
