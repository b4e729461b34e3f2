package de.rendavia.mticket.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer to removing a payment method: the remaining methods; the removed method is set by the request.
 */
public class PaymentMethodRemoveResponse extends PaymentMethodListResponse {

    public PaymentMethodRemoveResponse() {
    }

    protected PaymentMethodRemoveResponse(Parcel in) {
        super(in);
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
