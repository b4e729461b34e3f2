/*
 * Holds the answer to adding a payment method. Gson fills the new method, the updated list, the
 * validation errors and, under "browser", data for a redirect. Through PaymentListContainer, the
 * list can be handled like other payment answers. In the parcel only method, methods and errors
 * are written and read back, in that order. After a round trip browserData is null, so
 * hasBrowserData is false.
 */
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
 * The answer to adding a payment method: the new method and list, errors, or a redirect to finish the registration.
 */
public class PaymentMethodAddResponse implements PaymentListContainer, Parcelable {
    private Payment method;
    private List<Payment> methods;
    /**
     * An empty list counts as no errors in hasErrors, just like a null list.
     */
    private List<ValidationError> errors;
    // Not parcelled: only needed while the answer is handled.
    @SerializedName("browser")
    private BrowserData browserData;

    public PaymentMethodAddResponse() {
    }

    /**
     * The read order must match writeToParcel. PaymentMethodEvalResponse calls this constructor
     * first and then reads its own id.
     */
    protected PaymentMethodAddResponse(Parcel in) {
        method = in.readParcelable(Payment.class.getClassLoader());
        methods = ParcelableUtils.readParcelableList(in, Payment.class.getClassLoader());
        errors = ParcelableUtils.readParcelableList(in, ValidationError.class.getClassLoader());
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
        // This is true only for a response parsed from JSON with a "browser" value. It is never
        // true for one rebuilt from a parcel.
        return browserData != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // PaymentMethodEvalResponse appends its method id after these three values, so changing
        // the order here also changes its layout.
        dest.writeParcelable(method, flags);
        ParcelableUtils.writeParcelableList(dest, methods, flags);
        ParcelableUtils.writeParcelableList(dest, errors, flags);
    }

    public static final Parcelable.Creator<PaymentMethodAddResponse> CREATOR = new Parcelable.Creator<PaymentMethodAddResponse>() {
        @Override
        public PaymentMethodAddResponse createFromParcel(Parcel in) {
            return new PaymentMethodAddResponse(in);
        }

        @Override
        public PaymentMethodAddResponse[] newArray(int size) {
            return new PaymentMethodAddResponse[size];
        }
    };
}
