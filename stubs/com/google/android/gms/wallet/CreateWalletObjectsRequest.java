// Stand-in for Google Play services wallet (not served): CreateWalletObjectsRequest.
package com.google.android.gms.wallet;

public final class CreateWalletObjectsRequest {
    private CreateWalletObjectsRequest() {
    }
}
