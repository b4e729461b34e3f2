package de.rendavia.mticket.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer to making a payment method the default: the methods afterwards; the method is set by the request.
 */
public class PaymentMethodSetDefaultResponse extends PaymentMethodListResponse {

    public PaymentMethodSetDefaultResponse() {
    }

    protected PaymentMethodSetDefaultResponse(Parcel in) {
        super(in);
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
