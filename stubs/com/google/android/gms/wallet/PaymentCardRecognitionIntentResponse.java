// Stand-in for Google Play services wallet (not served): PaymentCardRecognitionIntentResponse, an empty value.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaymentCardRecognitionIntentResponse implements Parcelable {
    public static final Parcelable.Creator<PaymentCardRecognitionIntentResponse> CREATOR = new Parcelable.Creator<PaymentCardRecognitionIntentResponse>() {
        @Override
        public PaymentCardRecognitionIntentResponse createFromParcel(Parcel in) {
            return new PaymentCardRecognitionIntentResponse();
        }

        @Override
        public PaymentCardRecognitionIntentResponse[] newArray(int size) {
            return new PaymentCardRecognitionIntentResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so a copy read back from a parcel carries nothing, whereas Play services'
     * class parcels its content.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
