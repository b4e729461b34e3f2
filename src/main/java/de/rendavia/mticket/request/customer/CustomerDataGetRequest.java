/*
 * Fetches the customer data from the active backend's customer data URL using GET, and parses the
 * response body as JSON into a CustomerData object.
 */
package de.rendavia.mticket.request.customer;

import android.content.Context;

import app.core.CustomerData;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * Loads the logged-in customer's data by GET (authenticated).
 */
public class CustomerDataGetRequest extends TickeosRequest<CustomerData> {

    private static final String TAG = "CustomerDataGetRequest";

    public CustomerDataGetRequest(Context context) {
        // The URL is taken from the backend that is active when the object is constructed, not
        // when the request is executed.
        super(context, BackendManager.getActiveBackend().getCustomerDataUrl());
    }

    @Override
    protected void setRequestMethod(HttpURLConnection httpURLConnection) {
        try {
            httpURLConnection.setRequestMethod(RequestMethod.GET.key);
        } catch (ProtocolException e) {
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected CustomerData createResponseObject(BaseHttpResponse baseHttpResponse) {
        // Gson returns null for an empty body, so callers must handle a null result.
        return GsonUtils.getGson().fromJson(baseHttpResponse.getBody(), CustomerData.class);
    }
}
