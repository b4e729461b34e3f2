/*
 * Builds an authenticated POST request to the credentials-fields URL of the active backend and
 * parses the JSON reply with the shared Gson instance into a
 * CustomerLoginCredentialsFieldsResponse. The constructor hands the base class only the URL and no
 * body. The overrides supply the HTTP method, the authentication flag and the conversion of the
 * raw response into the model object.
 */
package de.rendavia.mticket.request.password;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.password.CustomerLoginCredentialsFieldsResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * @description Requests fields for the customer login credentials form.
 */
public class CustomerLoginCredentialsFieldsRequest extends TickeosRequest<CustomerLoginCredentialsFieldsResponse> {
    private static final String TAG = "CustomerLoginCredentialsFieldsRequest";

    public CustomerLoginCredentialsFieldsRequest(Context context) {
        // The URL string is read from whichever backend is active at construction, so switching
        // backends later does not change this instance.
        super(context, BackendManager.getActiveBackend().getCustomerLoginCretentialsFieldsUrl());
    }

    @Override
    protected void setRequestMethod(HttpURLConnection urlConnection) {
        try {
            // A ProtocolException is only logged, which leaves the connection on whatever method
            // it already had instead of failing the request.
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
    protected CustomerLoginCredentialsFieldsResponse createResponseObject(BaseHttpResponse response) {
        return GsonUtils.getGson().fromJson(response.getBody(),
                CustomerLoginCredentialsFieldsResponse.class);
    }
}
