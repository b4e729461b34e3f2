package de.rendavia.mticket.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer to evaluating a payment method's redirect result: the method and list, errors, or a further redirect,
 * as for adding one, plus the evaluated method's id.
 */
public class PaymentMethodEvalResponse extends PaymentMethodAddResponse {
    private String method_id;

    public PaymentMethodEvalResponse() {
    }

    protected PaymentMethodEvalResponse(Parcel in) {
        super(in);
        method_id = in.readString();
    }

    public String getMethodId() {
        return method_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(method_id);
    }

    public static final Parcelable.Creator<PaymentMethodEvalResponse> CREATOR = new Parcelable.Creator<PaymentMethodEvalResponse>() {
        @Override
        public PaymentMethodEvalResponse createFromParcel(Parcel in) {
            return new PaymentMethodEvalResponse(in);
        }

        @Override
        public PaymentMethodEvalResponse[] newArray(int size) {
            return new PaymentMethodEvalResponse[size];
        }
    };
}
