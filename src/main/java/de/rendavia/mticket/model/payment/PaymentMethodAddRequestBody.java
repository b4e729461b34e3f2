/*
 * Builds the body for adding a payment method. Gson serializes it as {"id":…,"payment_method":{…}}
 * through toJson, and it can also pass between components as a Parcelable. The field values sit in
 * a string map. The same map serves as the JSON payload and as the source of the "done_url" that
 * getPaymentDoneUri parses. The parcel holds the id and then the map.
 */
package de.rendavia.mticket.model.payment;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.rendavia.mticket.common.GsonUtils;

import java.util.HashMap;

/**
 * The body of a request to add a payment method: the method's id and the values of its fields.
 */
public class PaymentMethodAddRequestBody implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("payment_method")
    private HashMap<String, String> paymentMethod;

    /**
     * Starts with an empty map, so getPaymentDoneUri returns null until a "done_url" entry exists.
     */
    public PaymentMethodAddRequestBody(String id) {
        this(id, new HashMap<>());
    }

    /**
     * The map passed in is stored as given, so later changes the caller makes to it show up in the
     * body.
     */
    public PaymentMethodAddRequestBody(String id, HashMap<String, String> paymentMethod) {
        this.id = id;
        this.paymentMethod = paymentMethod;
    }

    protected PaymentMethodAddRequestBody(Parcel in) {
        id = in.readString();
        // A fresh map is needed because readMap fills an existing map rather than creating one.
        paymentMethod = new HashMap<>();
        in.readMap(paymentMethod, HashMap.class.getClassLoader());
    }

    /** The "done_url" field as Uri, or null. */
    public Uri getPaymentDoneUri() {
        String doneUrl = paymentMethod != null ? paymentMethod.get("done_url") : null;
        return doneUrl != null ? Uri.parse(doneUrl) : null;
    }

    public String toJson() {
        // The SerializedName keys set the JSON names, so the map is written as the
        // "payment_method" object.
        return GsonUtils.getGson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // The map is written after the id, matching the read order in the parcel constructor.
        dest.writeMap(paymentMethod);
    }

    public static final Parcelable.Creator<PaymentMethodAddRequestBody> CREATOR = new Parcelable.Creator<PaymentMethodAddRequestBody>() {
        @Override
        public PaymentMethodAddRequestBody createFromParcel(Parcel in) {
            return new PaymentMethodAddRequestBody(in);
        }

        @Override
        public PaymentMethodAddRequestBody[] newArray(int size) {
            return new PaymentMethodAddRequestBody[size];
        }
    };
}
