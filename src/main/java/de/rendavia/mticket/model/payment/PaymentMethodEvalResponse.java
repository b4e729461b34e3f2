package de.rendavia.mticket.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.core.ParcelableUtils;
import app.core.Payment;
import de.rendavia.mticket.model.BrowserData;
import de.rendavia.mticket.model.price.ValidationError;

import java.util.List;

/**
 * The answer to evaluating a payment method's redirect result: the method and list, errors, or a further redirect.
 */
public class PaymentMethodEvalResponse implements PaymentListContainer, Parcelable {
    private String method_id;
    private Payment method;
    private List<Payment> methods;
    private List<ValidationError> errors;
    // Not parcelled: only needed while the answer is handled.
    @SerializedName("browser")
    private BrowserData browserData;

    public PaymentMethodEvalResponse() {
    }

    protected PaymentMethodEvalResponse(Parcel in) {
        method_id = in.readString();
        method = in.readParcelable(Payment.class.getClassLoader());
        methods = ParcelableUtils.readParcelableList(in, Payment.class.getClassLoader());
        errors = ParcelableUtils.readParcelableList(in, ValidationError.class.getClassLoader());
    }

    public String getMethodId() {
        return method_id;
    }

    public Payment getPaymentMethod() {
        return method;
    }

    @Override
    public List<Payment> getPaymentList() {
        return methods;
    }

    public List<ValidationError> getErrors() {
        return errors;
    }

    public boolean hasErrors() {
        return errors != null && !errors.isEmpty();
    }

    public BrowserData getBrowserData() {
        return browserData;
    }

    public boolean hasBrowserData() {
        return browserData != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(method_id);
        dest.writeParcelable(method, flags);
        ParcelableUtils.writeParcelableList(dest, methods, flags);
        ParcelableUtils.writeParcelableList(dest, errors, flags);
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
