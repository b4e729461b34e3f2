/*
 * Requests the field definitions for the external entitlement form, using POST to the active
 * backend's fields URL, and parses the JSON response into ExternalEntitlementFieldsResponse. The
 * request is marked as requiring authentication, so executeWithName calls addAuthenticationHeader
 * before the request signature is added.
 */
package de.rendavia.mticket.request.linkexternal;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.linkexternal.ExternalEntitlementFieldsResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * A request for the fields of the external entitlement form.
 */
public class ExternalEntitlementFieldsRequest extends TickeosRequest<ExternalEntitlementFieldsResponse> {

    private static final String TAG = "ExternalEntitlementFieldsRequest";

    public ExternalEntitlementFieldsRequest(Context context) {
        super(context, BackendManager.getActiveBackend().getExternalEntitlementFieldsUrl());
    }

    @Override
    protected void setRequestMethod(HttpURLConnection httpURLConnection) {
        // This class sets no request body. BaseHttpRequest writes a body only when mRequestBody is
        // non-null, so unless a body is set elsewhere the POST is sent empty.
        try {
            httpURLConnection.setRequestMethod(RequestMethod.POST.key);
        } catch (ProtocolException e) {
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected ExternalEntitlementFieldsResponse createResponseObject(BaseHttpResponse baseHttpResponse) {
        // An empty body gives a null result from Gson, and a body with a different structure can
        // throw a Gson exception.
        return GsonUtils.getGson().fromJson(baseHttpResponse.getBody(), ExternalEntitlementFieldsResponse.class);
    }

    @Override
    protected boolean isAuthenticationRequired() {
        return true;
    }
}
