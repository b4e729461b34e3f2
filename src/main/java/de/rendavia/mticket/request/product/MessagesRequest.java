/*
 * Fetches the message texts from the active backend's messages URL with a POST and no
 * authentication. It turns the JSON body into a Messages object through the shared Gson instance.
 */
package de.rendavia.mticket.request.product;

import android.content.Context;

import androidx.annotation.NonNull;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.manifest.Messages;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * Requests the messages dynamically. Used as the dynamic fallback of {@link StaticMessagesRequest}.
 */
public class MessagesRequest extends TickeosRequest<Messages> {
    private static final String TAG = "MessagesRequest";

    public MessagesRequest(@NonNull final Context context) {
        super(context, BackendManager.getActiveBackend().getMessagesUrl());
    }

    @Override
    protected boolean isAuthenticationRequired() {
        // Always false, so this request never depends on the session's login state.
        return false;
    }

    @Override
    protected void setRequestMethod(@NonNull final HttpURLConnection urlConnection) {
        try {
            urlConnection.setRequestMethod(RequestMethod.POST.key);

        } catch (ProtocolException e) {
            // If the method cannot be set to POST, the error is only logged and the connection
            // keeps the method it had.
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected Messages createResponseObject(final BaseHttpResponse response) {
        return GsonUtils.getGson().fromJson(response.getBody(), Messages.class);
    }
}
