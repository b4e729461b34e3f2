/*
 * Fetches the customer's storages with an authenticated GET request and turns the response body
 * into one StorageResponse through the shared Gson instance.
 */
package de.rendavia.mticket.request.storage;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.storage.StorageResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * Loads all customer storages by GET.
 */
public class StorageGetRequest extends TickeosRequest<StorageResponse> {

    private static final String TAG = "StorageGetRequest";

    public StorageGetRequest(final Context context) {
        // The URL is read from whichever backend is active when the request is built, with null
        // passed to getCustomerStorageUrl.
        super(context, BackendManager.getActiveBackend().getCustomerStorageUrl(null));
    }

    @Override
    protected void setRequestMethod(final HttpURLConnection urlConnection) {
        try {
            urlConnection.setRequestMethod(RequestMethod.GET.key);
        } catch (final ProtocolException e) {
            // The ProtocolException is only logged and not rethrown, so the request carries on;
            // GET is also HttpURLConnection's default method.
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected StorageResponse createResponseObject(final BaseHttpResponse baseHttpResponse) {
        // The whole body is parsed as one StorageResponse object; a body that is not valid JSON
        // for it makes Gson throw from here.
        return GsonUtils.getGson().fromJson(baseHttpResponse.getBody(), StorageResponse.class);
    }

    @Override
    protected boolean isAuthenticationRequired() {
        return true;
    }
}
