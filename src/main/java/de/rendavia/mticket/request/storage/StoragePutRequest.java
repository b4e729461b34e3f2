/*
 * Sends customer storage data to the active backend with PUT. Each constructor turns its body
 * object into a JSON string right away and picks the storage URL, and createResponseObject parses
 * the reply into a StorageResponse. Because serialization happens in the constructor, changes made
 * to the body object afterwards are not sent.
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

public class StoragePutRequest extends TickeosRequest<StorageResponse> {
    
    private static final String TAG = "StoragePutRequest";
    
    /**
     * Uses the storage URL built with a null path argument, unlike the per-key constructor below.
     */
    public StoragePutRequest(final Context context, final StoragePutRequestBody storagePutRequestBody) {
        super(context,
              BackendManager.getActiveBackend().getCustomerStorageUrl(null),
              GsonUtils.getGson().toJson(storagePutRequestBody));
    }
    
    public StoragePutRequest(final Context context,
                             final StorageItemPutRequestBody storagePutRequestBody,
                             final String storageName,
                             final String keyId) {
        // The path is storageName/keys/keyId, e.g. storage "tickets" and key "42" give
        // "tickets/keys/42"; a null name or id is concatenated as the text "null".
        super(context,
              BackendManager.getActiveBackend().getCustomerStorageUrl(storageName + "/" + "keys" + "/" + keyId),
              GsonUtils.getGson().toJson(storagePutRequestBody));
    }
    
    @Override
    protected void setRequestMethod(final HttpURLConnection urlConnection) {
        try {
            urlConnection.setRequestMethod(RequestMethod.PUT.key);
        } catch (final ProtocolException e) {
            LogCat.e(TAG, e.getMessage());
        }
    }
    
    @Override
    protected StorageResponse createResponseObject(final BaseHttpResponse baseHttpResponse) {
        return GsonUtils.getGson().fromJson(baseHttpResponse.getBody(), StorageResponse.class);
    }
    
    @Override
    protected boolean isAuthenticationRequired() {
        return true;
    }
}
