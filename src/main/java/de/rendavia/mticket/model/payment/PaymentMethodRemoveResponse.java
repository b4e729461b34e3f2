package de.rendavia.mticket.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelableUtils;
import app.core.Payment;

import java.util.List;

/**
 * The answer to removing a payment method: the remaining methods; the removed method is set by the request.
 */
public class PaymentMethodRemoveResponse implements PaymentListContainer, Parcelable {
    private Payment method;
    private List<Payment> methods;

    public PaymentMethodRemoveResponse() {
    }

    protected PaymentMethodRemoveResponse(Parcel in) {
        method = in.readParcelable(Payment.class.getClassLoader());
        methods = ParcelableUtils.readParcelableList(in, Payment.class.getClassLoader());
    }

    public Payment getPaymentMethod() {
        return method;
    }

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
        ParcelableUtils.writeParcelableList(dest, methods, flags);
    }

    public static final Parcelable.Creator<PaymentMethodRemoveResponse> CREATOR = new Parcelable.Creator<PaymentMethodRemoveResponse>() {
        @Override
        public PaymentMethodRemoveResponse createFromParcel(Parcel in) {
            return new PaymentMethodRemoveResponse(in);
        }

        @Override
        public PaymentMethodRemoveResponse[] newArray(int size) {
            return new PaymentMethodRemoveResponse[size];
        }
    };
}
