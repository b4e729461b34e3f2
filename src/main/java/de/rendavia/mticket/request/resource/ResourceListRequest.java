/*
 * Fetches the resource list from the active backend: the constructor takes the URL from
 * BackendManager and passes no request body, setRequestMethod switches the connection to POST, and
 * createResponseObject parses the returned JSON body into a ResourceListResponse.
 */
package de.rendavia.mticket.request.resource;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.resource.ResourceListResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class ResourceListRequest extends TickeosRequest<ResourceListResponse> {
    
    private static final String TAG = "ResourceListRequest";
    
    public ResourceListRequest(final Context context) {
        super(context, BackendManager.getActiveBackend().getResourceListUrl());
    }
    
    @Override
    protected void setRequestMethod(final HttpURLConnection urlConnection) {
        try {
            // If the method cannot be set, the ProtocolException is only logged, so the connection
            // keeps the method it already had.
            urlConnection.setRequestMethod(RequestMethod.POST.key);
        } catch (final ProtocolException e) {
            LogCat.e(TAG, e.getMessage());
        }
    }
    
    @Override
    protected ResourceListResponse createResponseObject(final BaseHttpResponse baseHttpResponse) {
        return GsonUtils.getGson().fromJson(baseHttpResponse.getBody(), ResourceListResponse.class);
    }
    
    @Override
    protected boolean isAuthenticationRequired() {
        // Declares no authentication need.
        return false;
    }
}
