/*
 * A Parcelable holder for one Payment and a list of Payments. It is built either from a
 * set-default response DTO, through Payment.PaymentDtoMapper, or from a Parcel. Parcel reading and
 * writeToParcel use the same order: the single method first, then the list.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodList implements ParcelableMarker {
   public static final Parcelable.Creator<PaymentMethodList> CREATOR = new Parcelable.Creator<PaymentMethodList>() {
      @Override
      public PaymentMethodList createFromParcel(Parcel parcel) {
         return new PaymentMethodList(parcel);
      }

      @Override
      public PaymentMethodList[] newArray(int size) {
         return new PaymentMethodList[size];
      }
   };
   private Payment method;
   private List<Payment> methods;

   public PaymentMethodList(Parcel parcel) {
      // The read order must match writeToParcel; swapping the two reads on either side would
      // misread the parcel.
      this.method = (Payment)parcel.readParcelable(Payment.class.getClassLoader());
      // Starts as an empty list so that readList has a target to fill.
      this.methods = new ArrayList();
      parcel.readList(this.methods, Payment.class.getClassLoader());
   }

   public PaymentMethodList() {
      throw null;
   }

   // Used by from() to create an empty instance
   public PaymentMethodList(int unused) {
   }

   /**
    * A null method or null methods list in the response stays null in the result. An empty DTO
    * list gives an empty list.
    */
   public static PaymentMethodList from(PaymentSetDefaultResponseDto response) {
      ArrayList<Payment> methods = null;
      Payment method;
      if (response.getMethod() == null) {
         method = null;
      } else {
         PaymentDto dto = response.getMethod();
         Payment.dtoMapper.getClass();
         method = Payment.PaymentDtoMapper.fromDto(dto);
      }

      if (response.getMethods() != null) {
         List<PaymentDto> dtos = response.getMethods();
         // Sized to the DTO count, and the DTO order is kept.
         methods = new ArrayList<>(dtos.size());

         for (PaymentDto dto : dtos) {
            Payment.dtoMapper.getClass();
            methods.add(Payment.PaymentDtoMapper.fromDto(dto));
         }
      }

      PaymentMethodList result = new PaymentMethodList(0);
      result.method = method;
      result.methods = methods;
      return result;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   public final List<Payment> getMethods() {
      return this.methods;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // flags are passed on to the nested Payment's writeToParcel.
      parcel.writeParcelable(this.method, flags);
      parcel.writeList(this.methods);
   }

   public final Payment getMethod() {
      return this.method;
   }
}
