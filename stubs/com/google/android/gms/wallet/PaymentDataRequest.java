// Stand-in for Google Play services wallet (not served): PaymentDataRequest.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private PaymentDataRequest() {
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest();
    }
}
