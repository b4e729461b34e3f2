/*
 * Carries a checkout result between Android components as a Parcelable: a list of validation
 * errors, an optional browser target, one chosen payment and a list of payments. writeToParcel and
 * the Parcel constructor must handle the four fields in the same order, because a Parcel stores
 * values without names. The no-argument constructor leaves every field null.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CheckoutPayload implements Parcelable {
   private List<ValidationError> errors;
   private TargetInfo browser;
   private Payment method;
   private List<Payment> methods;
   public static final Parcelable.Creator<CheckoutPayload> CREATOR;

   static {
      // Android uses CREATOR to rebuild instances from a Parcel, and newArray creates correctly
      // typed arrays.
      final Parcelable.Creator creator = new Parcelable.Creator() {
         @Override
         public final Object createFromParcel(Parcel parcel) {
            return new CheckoutPayload(parcel);
         }

         @Override
         public final Object[] newArray(int size) {
            return new CheckoutPayload[size];
         }
      };
      CREATOR = creator;
   }

   public CheckoutPayload(Parcel parcel) {
      // The lists are created before reading because readList adds into an existing list rather
      // than returning a new one.
      this.errors = new ArrayList<>();
      parcel.readList(this.errors, ValidationError.class.getClassLoader());
      this.browser = (TargetInfo) parcel.readParcelable(TargetInfo.class.getClassLoader());
      this.method = (Payment) parcel.readParcelable(Payment.class.getClassLoader());
      this.methods = new ArrayList<>();
      parcel.readList(this.methods, Payment.class.getClassLoader());
   }

   public CheckoutPayload() {
   }

   public final TargetInfo getBrowser() {
      return this.browser;
   }

   public final List<Payment> getMethods() {
      return this.methods;
   }

   public final Payment getMethod() {
      return this.method;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   /**
    * True only when a browser target was set or read from the parcel.
    */
   public final boolean hasBrowser() {
      boolean result;
      if (this.browser != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Writes in the same order the Parcel constructor reads: errors, browser, method, methods.
      parcel.writeList(this.errors);
      parcel.writeParcelable(this.browser, flags);
      parcel.writeParcelable(this.method, flags);
      parcel.writeList(this.methods);
   }
}
