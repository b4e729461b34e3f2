/*
 * Parcelable creator that rebuilds IntentInfo objects from a parcel written as header-delimited
 * fields. It reads the header to learn where the object ends, walks the field headers up to that
 * position, passes the end to finishHeader and then builds the result.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelUtils2.readHeader(parcel);
      int firstValue = 0;
      int secondValue = 0;
      PendingIntent intent = null;
      String text = null;

      // Field ids 1 to 4 map to the constructor arguments; unknown fields are skipped.
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The low 16 bits of each header hold the field id; fields absent from the parcel keep
         // their defaults, 0 for both ints and null for the intent and the text.
         char fieldId = (char)header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     ParcelUtils2.skipUnknownField(header, parcel);
                  } else {
                     text = ParcelUtils2.readString(header, parcel);
                  }
               } else {
                  intent = ParcelUtils2.readParcelable(parcel, header, PendingIntent.CREATOR);
               }
            } else {
               secondValue = ParcelUtils2.readIntField(header, parcel);
            }
         } else {
            firstValue = ParcelUtils2.readIntField(header, parcel);
         }
      }

      ParcelUtils2.finishHeader(end, parcel);
      return new IntentInfo(firstValue, secondValue, intent, text);
   }

   @Override
   public final Object[] newArray(int size) {
      return new IntentInfo[size];
   }
}
