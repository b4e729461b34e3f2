/*
 * Holds the customer's payment methods from the list endpoint. It exposes them through
 * PaymentListContainer and passes them on as a Parcelable. Besides the list, it keeps one single
 * method, which setPaymentMethod can replace after parsing. The parcel holds the single method
 * first and then the list, and PaymentMethodRemoveResponse reuses this layout unchanged.
 */
package de.rendavia.mticket.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelableUtils;
import app.core.Payment;

import java.util.List;

/**
 * The customer's payment methods, as the payment list endpoint sends them.
 */
public class PaymentMethodListResponse implements PaymentListContainer, Parcelable {
    /**
     * Can be null when the answer carries no single method. writeParcelable and readParcelable
     * handle that null.
     */
    private Payment method;
    private List<Payment> methods;

    public PaymentMethodListResponse() {
    }

    protected PaymentMethodListResponse(Parcel in) {
        method = in.readParcelable(Payment.class.getClassLoader());
        // The list is read after the single method because writeToParcel writes them in that
        // order.
        methods = ParcelableUtils.readParcelableList(in, Payment.class.getClassLoader());
    }

    public Payment getPaymentMethod() {
        return method;
    }

    /**
     * Lets code fill in the method after JSON parsing. For a removal, this is the removed method.
     */
    public void setPaymentMethod(Payment payment) {
        this.method = payment;
    }

    @Override
    public List<Payment> getPaymentList() {
        return methods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(method, flags);
        // PaymentMethodRemoveResponse adds no fields, so it parcels exactly these two values.
        ParcelableUtils.writeParcelableList(dest, methods, flags);
    }

    public static final Parcelable.Creator<PaymentMethodListResponse> CREATOR = new Parcelable.Creator<PaymentMethodListResponse>() {
        @Override
        public PaymentMethodListResponse createFromParcel(Parcel in) {
            return new PaymentMethodListResponse(in);
        }

        @Override
        public PaymentMethodListResponse[] newArray(int size) {
            return new PaymentMethodListResponse[size];
        }
    };
}
