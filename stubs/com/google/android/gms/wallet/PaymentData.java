// Stand-in for Google Play services wallet (not served): PaymentData; no intent ever carries any, as nothing is paid.
package com.google.android.gms.wallet;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PaymentData implements Parcelable {
    public static final Parcelable.Creator<PaymentData> CREATOR = new Parcelable.Creator<PaymentData>() {
        @Override
        public PaymentData createFromParcel(Parcel in) {
            return new PaymentData(in.readString());
        }

        @Override
        public PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    };

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /**
     * Always returns null, even for an intent that carries payment data, whereas Play services
     * reads the PaymentData from the intent's extra.
     */
    public static PaymentData getFromIntent(Intent intent) {
        return null;
    }

    public String toJson() {
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
    }
}
