/*
 * Posts a revoke request: the caller builds the JSON object, the constructor sends its text to the
 * backend's revoke URL, setRequestMethod sets POST, and createResponseObject parses the reply into
 * a TConnectRevokeResponse.
 */
package de.rendavia.mticket.request.tconnect;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.tconnect.TConnectRevokeResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class TConnectRevokeRequest extends TickeosRequest<TConnectRevokeResponse> {
    
    private static final String TAG = "TConnectRevokeRequest";
    
    public TConnectRevokeRequest(final Context context, @NonNull final JsonObject revokeRequestBody) {
        // toString on a Gson JsonObject gives its JSON text, so later changes to the object are
        // not sent; a null argument throws a NullPointerException here.
        super(context, BackendManager.getActiveBackend().getTConnectRevokeUrl(), revokeRequestBody.toString());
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
    protected TConnectRevokeResponse createResponseObject(final BaseHttpResponse baseHttpResponse) {
        return GsonUtils.getGson().fromJson(baseHttpResponse.getBody(), TConnectRevokeResponse.class);
    }
    
    @Override
    protected boolean isAuthenticationRequired() {
        // Requires authentication, like every TConnect call here except TConnectAuthRequest.
        return true;
    }
}
