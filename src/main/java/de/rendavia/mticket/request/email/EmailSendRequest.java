/*
 * Sends the customer confirmation e-mail as a POST to the active backend's confirmation-send URL,
 * with the body text taken from EmailSendRequestBody.getBodyAsString(). The overridden hooks
 * choose POST, produce no response object and report that no authentication is needed.
 */
package de.rendavia.mticket.request.email;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.email.EmailSendRequestBody;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * Request to send the customer confirmation e-mail.
 */
public class EmailSendRequest extends TickeosRequest<Void> {

    private static final String TAG = "EmailSendRequest";

    public EmailSendRequest(Context context, EmailSendRequestBody requestBody) {
        // The URL comes from whichever backend is active when the request is constructed.
        super(context, BackendManager.getActiveBackend().getCustomerConfirmationSendUrl(), requestBody.getBodyAsString());
    }


    @Override
    protected void setRequestMethod(HttpURLConnection httpUrlConnection) {
        try {
            httpUrlConnection.setRequestMethod(RequestMethod.POST.key);
        } catch (final ProtocolException e) {
            // The exception is only logged, so the connection keeps the method it had before.
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected Void createResponseObject(BaseHttpResponse baseHttpResponse) {
        // With the Void type parameter there is nothing to parse, so the body is ignored.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see de.rendavia.mticket.request.TickeosRequest#isAuthenticationRequired()
     */
    @Override
    protected boolean isAuthenticationRequired() {
        return false;
    }
}
