/*
 * Carries a payment session as an id plus two string maps, and can be sent between Android
 * components as a Parcelable. Writing and reading the parcel walk the same three fields in the
 * same order. It can also be turned into an add-payment request and can read a completion URL out
 * of its payment-method map.
 */
package app.core;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class PaymentSessionData extends BaseModel implements Parcelable {
    private String id;
    private Map<String, String> payment_method;
    private Map<String, String> browser_parameters;

    public PaymentSessionData(String id, HashMap payment_method) {
        this.id = id;
        this.payment_method = payment_method;
        this.browser_parameters = null;
    }

    public PaymentSessionData() {
        throw null;
    }

    public static PaymentAddRequest toRequest(PaymentSessionData sessionData) {
        // Only the id and payment-method map go into the request; browser parameters are not
        // included.
        return new PaymentAddRequest(sessionData.id, sessionData.payment_method);
    }

    public final Uri getDoneUrl() {
        // Returns null either when there is no payment-method map or when the map has no
        // "done_url" entry, so callers need to handle both cases as one.
        if (this.payment_method == null) {
            return null;
        }
        String url = this.payment_method.get("done_url");
        if (url == null) {
            return null;
        }
        return Uri.parse(url);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, payment method, browser
     * parameters. Changing the order on one side only would give the wrong map to the wrong field.
     */
    public PaymentSessionData(Parcel in) {
        id = in.readString();
        payment_method = new HashMap<>();
        in.readMap(payment_method, getClass().getClassLoader());
        browser_parameters = new HashMap<>();
        in.readMap(browser_parameters, getClass().getClassLoader());
    }

    public static final Parcelable.Creator<PaymentSessionData> CREATOR = new Parcelable.Creator<PaymentSessionData>() {
        @Override
        public PaymentSessionData createFromParcel(Parcel in) {
            return new PaymentSessionData(in);
        }

        @Override
        public PaymentSessionData[] newArray(int size) {
            return new PaymentSessionData[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Any new field has to be appended here and read at the matching position in the parcel
        // constructor.
        dest.writeString(id);
        dest.writeMap(payment_method);
        dest.writeMap(browser_parameters);
    }
}
