/*
 * Saved view state that carries, besides the parent state, a map from string keys to Bundles
 * through a Parcel. writeToParcel writes the parent state, the entry count, the key array and the
 * Bundle array in that order. The parcel constructor reads them back in the same order, so both
 * sides must change together. CREATOR is a ClassLoaderCreator so that a supplied class loader
 * reaches the parent state.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.collection.SimpleArrayMap;

public final class ExtendableSavedState extends androidx.customview.view.AbsSavedState {
   public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
      public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
         return new ExtendableSavedState(parcel, loader);
      }

      public ExtendableSavedState createFromParcel(Parcel parcel) {
         return new ExtendableSavedState(parcel, (ClassLoader)null);
      }

      public ExtendableSavedState[] newArray(int size) {
         return new ExtendableSavedState[size];
      }
   };
   public final SimpleArrayMap<String, Bundle> c;

   public ExtendableSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      // The count sizes both arrays; readStringArray and readTypedArray need arrays whose length
      // matches what was written.
      int count = parcel.readInt();
      String[] keys = new String[count];
      parcel.readStringArray(keys);
      Bundle[] bundles = new Bundle[count];
      parcel.readTypedArray(bundles, Bundle.CREATOR);
      this.c = new SimpleArrayMap<>(count);

      for(int index = 0; index < count; ++index) {
         // Keys and Bundles pair by position, so keys[1] goes with bundles[1].
         this.c.put(keys[index], bundles[index]);
      }

   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ExtendableSavedState{");
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(" states=");
      builder.append(this.c);
      builder.append("}");
      return builder.toString();
   }

   public void writeToParcel(Parcel parcel, int flags) {
      // The parent state goes first because the parent constructor reads it first.
      parcel.writeParcelable(getSuperState(), flags);
      SimpleArrayMap<String, Bundle> states = this.c;
      int count = states.size();
      parcel.writeInt(count);
      String[] keys = new String[count];
      Bundle[] bundles = new Bundle[count];

      for(int index = 0; index < count; ++index) {
         keys[index] = states.keyAt(index);
         bundles[index] = states.valueAt(index);
      }

      parcel.writeStringArray(keys);
      parcel.writeTypedArray(bundles, 0);
   }
}
