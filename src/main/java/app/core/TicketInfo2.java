/*
 * StopPoint subclass that adds a Trip product, a seat-reservation JourneyParcelable and a
 * TransportProvider. These three are parcelled after the superclass data and read back by CREATOR
 * in the same order. getChildren prepends the seat reservation to the superclass children and
 * caches the list. The getters for product and state call ensureInitialized before returning the
 * field.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TicketInfo2 extends StopPoint implements ScopedResource {
   public static final Parcelable.Creator<TicketInfo2> CREATOR = new Parcelable.Creator() {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         // The superclass constructor consumes its own part of the parcel first. The three reads
         // after it must stay in the order writeToParcel uses, or later fields would read the
         // wrong data.
         TicketInfo2 ticketInfo = new TicketInfo2(parcel);
         // Cleared so the children list is rebuilt from the restored seat reservation.
         ticketInfo.childrenCache = null;
         ticketInfo.product = (Trip) parcel.readParcelable(Trip.class.getClassLoader());
         ticketInfo.seatReservation = (JourneyParcelable) parcel.readParcelable(JourneyParcelable.class.getClassLoader());
         ticketInfo.priceInfo = (TransportProvider) parcel.readParcelable(TransportProvider.class.getClassLoader());
         return ticketInfo;
      }

      @Override
      public final Object[] newArray(int i) {
         return new TicketInfo2[i];
      }
   };
   public Trip product;
   public JourneyParcelable seatReservation;
   public TransportProvider priceInfo;
   /**
    * Transient and never parcelled, so it is rebuilt on demand.
    */
   public transient ArrayList<TreeNode> childrenCache;

   public TicketInfo2(Parcel parcel) {
      super(parcel);
   }

   public TicketInfo2(boolean z, boolean z2) {
      super(z, z2);
   }

   public final Trip getProduct() {
      ensureInitialized();
      return this.product;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final int computeHashCode() {
      // Only product is added to the superclass hash. seatReservation and priceInfo play no part
      // in hashing or equality.
      return (super.computeHashCode() * 31) + (this.product == null ? 0 : this.product.hashCode());
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!super.equals(obj)) {
         return false;
      }
      // The cast relies on super.equals having already returned true for obj.
      if (Intrinsics.areEqual(this.product, ((TicketInfo2) obj).product)) {
         return true;
      }
      return false;
   }

   @Override
   public final List<? extends TreeNode> getChildren() {
      // With no seat reservation this returns the superclass list unchanged. Otherwise a list such
      // as [R, A, B] is built once, and later changes to the reservation or the superclass
      // children are not reflected while the cache is set.
      JourneyParcelable jourSr = this.seatReservation;
      if (jourSr == null) {
         return super.getChildren();
      } else {
         ArrayList<TreeNode> arrayList = this.childrenCache;
         if (arrayList == null) {
            arrayList = new ArrayList<>();
            arrayList.add(jourSr);
            List<? extends TreeNode> children2 = super.getChildren();
            if (children2 != null) {
               arrayList.addAll(children2);
            }
            this.childrenCache = arrayList;
         }
         return arrayList;
      }
   }

   @Override
   public final void setListener(PointIconLoader loader) {
      super.setListener(loader);
      // priceInfo must be set here. A non-empty list of stop names replaces the icon names and
      // clears photo and fallback, while an empty list leaves the superclass request unchanged.
      List<String> tags = this.priceInfo.getStopNames();
      if (tags.size() > 0) {
         PointIconLoader.IconRequest req = loader.request;
         req.iconNames = tags;
         req.photoUri = null;
         req.fallbackRes = 0;
      }
   }

   @Override
   public final TransportProvider getState() {
      ensureInitialized();
      return this.priceInfo;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int i) {
      super.writeToParcel(parcel, i);
      parcel.writeParcelable(this.product, i);
      parcel.writeParcelable(this.seatReservation, i);
      parcel.writeParcelable(this.priceInfo, i);
   }
}
