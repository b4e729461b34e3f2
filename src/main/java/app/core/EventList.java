/*
 * Parcelable holder for a list of DepartureInfo, written and read through ParcelUtils with the
 * DepartureInfo class loader. The shared EMPTY instance acts as a sentinel for no result.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

public class EventList implements Parcelable, Validatable {
   public static final EventList EMPTY = new EventList(Collections.<DepartureInfo>emptyList()) {
   };
   public static final Parcelable.Creator<EventList> CREATOR = new Parcelable.Creator() {
      @Override
      public EventList createFromParcel(android.os.Parcel parcel) {
         return new EventList(parcel);
      }

      @Override
      public EventList[] newArray(int size) {
         return new EventList[size];
      }
   };
   private List<DepartureInfo> events;

   public EventList(List<DepartureInfo> events) {
      this.events = events;
   }

   public EventList(android.os.Parcel parcel) {
      this.events = ParcelUtils.readParcelableList(parcel, DepartureInfo.class.getClassLoader());
   }

   /**
    * Leaves events null, so getEvents returns null for an instance built this way.
    */
   public EventList() {
   }

   @Override
   public boolean isValid() {
      // Validity goes by identity: only EMPTY itself is invalid, so a new EventList holding an
      // empty list still counts as valid.
      return this != EMPTY;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   public final List<DepartureInfo> getEvents() {
      return this.events;
   }

   @Override
   public final void writeToParcel(android.os.Parcel parcel, int flags) {
      ParcelUtils.writeParcelableList(parcel, (List) this.events, flags);
   }
}
