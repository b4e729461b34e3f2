/*
 * Fetches the TConnect list from the active backend: the constructor passes only the list URL with
 * no request body, setRequestMethod sets POST, and createResponseObject parses the reply body into
 * a TConnectListResponseBody.
 */
package de.rendavia.mticket.request.tconnect;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.tconnect.TConnectListResponseBody;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class TConnectListRequest extends TickeosRequest<TConnectListResponseBody> {
    
    private static final String TAG = "TConnectListRequest";
    
    public TConnectListRequest(final Context context) {
        // Uses the constructor without a body, so the POST carries no payload built here.
        super(context, BackendManager.getActiveBackend().getTConnectListUrl());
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
    protected TConnectListResponseBody createResponseObject(final BaseHttpResponse baseHttpResponse) {
        return GsonUtils.getGson().fromJson(baseHttpResponse.getBody(), TConnectListResponseBody.class);
    }
    
    @Override
    protected boolean isAuthenticationRequired() {
        // Declares that authentication is required, unlike TConnectAuthRequest.
        return true;
    }
}
