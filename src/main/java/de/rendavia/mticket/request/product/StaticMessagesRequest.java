/*
 * Fetches the messages from a static URL chosen by the app language and hands back MessagesRequest
 * as its dynamic counterpart. Both requests parse the body into Messages with the shared Gson
 * instance.
 */
package de.rendavia.mticket.request.product;

import android.content.Context;

import androidx.annotation.NonNull;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.model.manifest.Messages;
import de.rendavia.mticket.request.BaseHttpRequest;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.StaticGetRequest;
import de.rendavia.mticket.request.TickeosRequest;

public class StaticMessagesRequest extends StaticGetRequest<Messages> {

    public StaticMessagesRequest(@NonNull final Context context) {
        // The language is read once at construction, so a later language change needs a new
        // request object.
        super(context, BackendManager.getActiveBackend().getStaticMessagesUrl(BaseHttpRequest.getAppLanguage(context)));
    }

    @Override
    public TickeosRequest<Messages> getDynamicRequest() {
        // A new MessagesRequest is built on each call, using this request's context.
        return new MessagesRequest(getContext());
    }

    @Override
    protected boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    protected Messages createResponseObject(final BaseHttpResponse response) {
        return GsonUtils.getGson().fromJson(response.getBody(), Messages.class);
    }

    @NonNull
    @Override
    protected String getLogRequestName() {
        return "TICKeosStaticMessagesRequest";
    }

}
