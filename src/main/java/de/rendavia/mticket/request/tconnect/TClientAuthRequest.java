/*
 * Posts a client authentication request. The constructor serializes the given
 * TClientAuthRequestBody to JSON and targets the backend's client auth URL, setRequestMethod sets
 * POST, and createResponseObject parses the reply into a TClientAuthResponse. Unlike
 * TConnectAuthRequest, it declares that authentication is required.
 */
package de.rendavia.mticket.request.tconnect;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.tconnect.TClientAuthRequestBody;
import de.rendavia.mticket.model.tconnect.TClientAuthResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class TClientAuthRequest extends TickeosRequest<TClientAuthResponse> {
    
    private static final String TAG = "TClientAuthRequest";
    
    public TClientAuthRequest(final Context context, final TClientAuthRequestBody authRequestBody) {
        super(context, BackendManager.getActiveBackend().getTClientAuthUrl(), GsonUtils.getGson().toJson(authRequestBody));
    }
    
    @Override
    protected void setRequestMethod(final HttpURLConnection urlConnection) {
        try {
            urlConnection.setRequestMethod(RequestMethod.POST.key);
        } catch (final ProtocolException e) {
            LogCat.e(TAG, e.getMessage());
        }
    }
    
    @Override
    protected TClientAuthResponse createResponseObject(final BaseHttpResponse baseHttpResponse) {
        // The status code is read only for the switch below.
        final int statusCode = baseHttpResponse.getHttpResponseStatus().getStatusCode();
        
        // The switch has only a default branch, so every status code, error codes included, has
        // its body parsed as a TClientAuthResponse.
        switch (statusCode) {
            default:
                return GsonUtils.getGson().fromJson(baseHttpResponse.getBody(), TClientAuthResponse.class);
        }
    }
    
    @Override
    protected boolean isAuthenticationRequired() {
        return true;
    }
    
}
