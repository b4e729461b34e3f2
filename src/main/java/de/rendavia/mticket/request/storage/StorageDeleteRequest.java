/*
 * Deletes either a whole customer storage or a single key within it, using DELETE on the active
 * backend's storage URL, and parses the JSON answer into a StorageResponse. The two constructors
 * differ only in the path they pass to getCustomerStorageUrl, and both requests require
 * authentication.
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
 * Deletes a whole customer storage, or one key of it, by DELETE.
 */
public class StorageDeleteRequest extends TickeosRequest<StorageResponse> {

    private static final String TAG = "StorageDeleteRequest";

    public StorageDeleteRequest(final Context context, final String storageName) {
        // The storage name is passed through as it is, so the whole storage named there is the
        // target.
        super(context, BackendManager.getActiveBackend().getCustomerStorageUrl(storageName));
    }

    public StorageDeleteRequest(final Context context, final String storageName, final String keyId) {
        // For storage "prefs" and key "theme", the path passed on is "prefs/keys/theme". Neither
        // part is encoded here, so a "/" inside either value would add further path segments.
        super(context, BackendManager.getActiveBackend().getCustomerStorageUrl(storageName + "/" + "keys" + "/" + keyId));
    }

    @Override
    protected void setRequestMethod(final HttpURLConnection urlConnection) {
        try {
            urlConnection.setRequestMethod(RequestMethod.DELETE.key);
        } catch (final ProtocolException e) {
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected StorageResponse createResponseObject(final BaseHttpResponse baseHttpResponse) {
        // If the response has an empty body, Gson returns null, so callers must handle a null
        // result.
        return GsonUtils.getGson().fromJson(baseHttpResponse.getBody(), StorageResponse.class);
    }

    @Override
    protected boolean isAuthenticationRequired() {
        // Because this returns true, addAuthenticationHeader runs before the request signature on
        // every execution.
        return true;
    }
}
