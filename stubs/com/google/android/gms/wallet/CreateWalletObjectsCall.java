// Stand-in for Google Play services wallet (not served): the call createWalletObjects enqueues; with no wallet service it fails.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class CreateWalletObjectsCall extends BaseImplementation.ApiMethodImpl<Status, Api.Client> {
    public final CreateWalletObjectsRequest request;
    public final int requestCode;

    public CreateWalletObjectsCall(GoogleApiClient client, CreateWalletObjectsRequest request, int requestCode) {
        super(new Api.ClientKey<Api.Client>(), client);
        this.request = request;
        this.requestCode = requestCode;
    }

    @Override
    protected void doExecute(Api.Client client) {
        // Each call fails with API_NOT_CONNECTED without reaching a wallet service, whereas Play
        // services sends the request to that service.
        setFailedResult(new Status(CommonStatusCodes.API_NOT_CONNECTED));
    }

    @Override
    protected Status createFailedResult(Status status) {
        return status;
    }
}
