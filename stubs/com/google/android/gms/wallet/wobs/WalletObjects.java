// Stand-in for Google Play services wallet (not served): the WalletObjects interface.
package com.google.android.gms.wallet.wobs;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wallet.CreateWalletObjectsRequest;

public interface WalletObjects {
    void createWalletObjects(GoogleApiClient client, CreateWalletObjectsRequest request, int requestCode);
}
