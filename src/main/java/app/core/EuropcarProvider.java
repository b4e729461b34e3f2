/*
 * Parcelable TransportProvider variant for a single provider name, europcar. It reports fixed type
 * values, is always valid and returns the same shared one-element list from getStopNames. The
 * CREATOR rebuilds instances through the Parcel constructor, which hands the reading to the
 * superclass.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.List;

public final class EuropcarProvider extends TransportProvider {
   /**
    * One shared list, so every call to getStopNames returns this same instance.
    */
   public static final List<String> supportedProviders = EmptyArrays.listOf(new String[]{"europcar"});
   public static final Parcelable.Creator<EuropcarProvider> CREATOR;

   @Override
   public final int getType() {
      return 4;
   }

   @Override
   public final boolean isValid() {
      return true;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   public EuropcarProvider(Parcel parcel) {
      super(parcel);
   }

   @Override
   public final int computeType() {
      return 3;
   }

   @Override
   public final List<String> getStopNames() {
      return supportedProviders;
   }

   public EuropcarProvider() {
   }

   static {
      new SparseArray<>().append(1, "europcar");
      CREATOR = new Parcelable.Creator() {
         @Override
         public final Object createFromParcel(Parcel parcel) {
            return new EuropcarProvider(parcel);
         }

         @Override
         public final Object[] newArray(int size) {
            // Array factory required by Parcelable.Creator; the slots start out null.
            return new EuropcarProvider[size];
         }
      };
   }
}
