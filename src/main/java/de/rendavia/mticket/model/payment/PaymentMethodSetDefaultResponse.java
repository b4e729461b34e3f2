package de.rendavia.mticket.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelableUtils;
import app.core.Payment;

import java.util.List;

/**
 * The answer to making a payment method the default: the methods afterwards; the method is set by the request.
 */
public class PaymentMethodSetDefaultResponse implements PaymentListContainer, Parcelable {
    private Payment method;
    private List<Payment> methods;

    public PaymentMethodSetDefaultResponse() {
    }

    protected PaymentMethodSetDefaultResponse(Parcel in) {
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

    public static final Parcelable.Creator<PaymentMethodSetDefaultResponse> CREATOR = new Parcelable.Creator<PaymentMethodSetDefaultResponse>() {
        @Override
        public PaymentMethodSetDefaultResponse createFromParcel(Parcel in) {
            return new PaymentMethodSetDefaultResponse(in);
        }

        @Override
        public PaymentMethodSetDefaultResponse[] newArray(int size) {
            return new PaymentMethodSetDefaultResponse[size];
        }
    };
}
