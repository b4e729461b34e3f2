/*
 * Loads the customer data fields with a POST to the active backend's URL, and authenticates only
 * when the session is registered and authenticated. isAuthenticationRequired records that decision
 * in a field. createResponseObject copies it onto the parsed response, so callers can tell whether
 * the fields came from an authenticated call.
 */
package de.rendavia.mticket.request.customer;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.customer.CustomerDataFieldsResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;
import de.rendavia.mticket.session.MobileShopSession;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class CustomerDataFieldsRequest extends TickeosRequest<CustomerDataFieldsResponse> {

    private static final String TAG = "CustomerDataFieldsRequest";
    /**
     * Starts as false; if createResponseObject runs before isAuthenticationRequired has run on
     * this instance, the response reports no authentication.
     */
    private boolean usedAuthentication;

    public CustomerDataFieldsRequest(Context context) {
        super(context, BackendManager.getActiveBackend().getCustomerDataFieldsUrl());
    }

    @Override
    protected boolean isAuthenticationRequired() {
        // Stored as well as returned, because the later response parsing reads it again.
        usedAuthentication = MobileShopSession.isRegisteredAndAuthenticated(getContext());
        return usedAuthentication;
    }

    @Override
    protected void setRequestMethod(HttpURLConnection httpURLConnection) {
        try {
            httpURLConnection.setRequestMethod(RequestMethod.POST.key);
        } catch (ProtocolException e) {
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected CustomerDataFieldsResponse createResponseObject(BaseHttpResponse baseHttpResponse) {
        CustomerDataFieldsResponse response = GsonUtils.getGson().fromJson(baseHttpResponse.getBody(),
                CustomerDataFieldsResponse.class);
        response.usedAuthentication(usedAuthentication);
        return response;
    }
}
