/*
 * Fetches the customer's credit with a POST to the active backend's customer credit URL. No body
 * is passed, and the reply body is mapped by Gson onto a CustomerCreditResponse.
 */
package de.rendavia.mticket.request.customer;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.customer.CustomerCreditResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class CustomerCreditRequest extends TickeosRequest<CustomerCreditResponse> {

    private static final String TAG = "CustomerCreditRequest";

    public CustomerCreditRequest(Context context) {
        // Uses the base constructor without a body argument, unlike the requests here that send
        // JSON.
        super(context, BackendManager.getActiveBackend().getCustomerCreditUrl());
    }

    @Override
    protected boolean isAuthenticationRequired() {
        // Returns true on every call, so this request always asks the base request for
        // authentication.
        return true;
    }

    @Override
    protected void setRequestMethod(HttpURLConnection httpURLConnection) {
        try {
            httpURLConnection.setRequestMethod(RequestMethod.POST.key);
        } catch (ProtocolException e) {
            // Only the message is logged; the exception is not rethrown.
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected CustomerCreditResponse createResponseObject(BaseHttpResponse baseHttpResponse) {

        return GsonUtils.getGson().fromJson(baseHttpResponse.getBody(), CustomerCreditResponse.class);
    }
}
