/*
 * Posts a connection authentication request to the active backend: the constructor serializes the
 * TConnectAuthRequestBody to JSON for the auth URL, setRequestMethod sets POST, and
 * createResponseObject parses the reply body into a TConnectAuthResponse.
 */
package de.rendavia.mticket.request.tconnect;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.tconnect.TConnectAuthRequestBody;
import de.rendavia.mticket.model.tconnect.TConnectAuthResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class TConnectAuthRequest extends TickeosRequest<TConnectAuthResponse> {
    
    private static final String TAG = "TConnectAuthRequest";
    
    public TConnectAuthRequest(final Context context, final TConnectAuthRequestBody authRequestBody) {
        super(context, BackendManager.getActiveBackend().getTConnectAuthUrl(), GsonUtils.getGson().toJson(authRequestBody));
    }
    
    @Override
    protected void setRequestMethod(final HttpURLConnection urlConnection) {
        try {
            // A ProtocolException here is only logged, so the connection keeps its earlier method
            // rather than POST.
            urlConnection.setRequestMethod(RequestMethod.POST.key);
        } catch (final ProtocolException e) {
            LogCat.e(TAG, e.getMessage());
        }
    }
    
    @Override
    protected TConnectAuthResponse createResponseObject(final BaseHttpResponse baseHttpResponse) {
        return GsonUtils.getGson().fromJson(baseHttpResponse.getBody(), TConnectAuthResponse.class);
    }
    
    @Override
    protected boolean isAuthenticationRequired() {
        // Declares no authentication need, as ResourceListRequest does; the other requests here
        // answer true.
        return false;
    }
}
