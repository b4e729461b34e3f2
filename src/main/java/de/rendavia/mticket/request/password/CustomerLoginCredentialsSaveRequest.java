/*
 * Sends a caller-built JSON payload by authenticated POST to the credentials-save URL of the
 * active backend and parses the reply into a CustomerLoginCredentialsSaveResponse with the shared
 * Gson instance. The payload is turned into a string once, in the constructor, so changes made to
 * the JsonObject afterwards are not sent.
 */
package de.rendavia.mticket.request.password;

import android.content.Context;

import com.google.gson.JsonObject;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.password.CustomerLoginCredentialsSaveResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * @description Saves credentials for customer login.
 */
public class CustomerLoginCredentialsSaveRequest extends TickeosRequest<CustomerLoginCredentialsSaveResponse> {
    private static final String TAG = "CustomerLoginCredentialsSaveRequest";

    public CustomerLoginCredentialsSaveRequest(Context context, JsonObject payload) {
        // payload must be non-null, because toString is called on it before the base class is
        // constructed, and a null payload throws NullPointerException.
        super(context, BackendManager.getActiveBackend().getCustomerLoginCredentialsSaveUrl(),
                payload.toString());
    }

    @Override
    protected void setRequestMethod(HttpURLConnection urlConnection) {
        try {
            urlConnection.setRequestMethod(RequestMethod.POST.key);
        } catch (ProtocolException e) {
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected boolean isAuthenticationRequired() {
        return true;
    }

    @Override
    protected CustomerLoginCredentialsSaveResponse createResponseObject(BaseHttpResponse response) {
        // Gson yields null for an empty body, so callers may receive null from this method.
        return GsonUtils.getGson().fromJson(response.getBody(),
                CustomerLoginCredentialsSaveResponse.class);
    }
}
