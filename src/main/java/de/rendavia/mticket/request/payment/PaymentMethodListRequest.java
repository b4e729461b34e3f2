/*
 * Fetches the stored payment methods with an authenticated POST to the list URL of the active
 * backend and maps the JSON reply onto a PaymentMethodListResponse. The constructor supplies only
 * the URL and no body.
 */
package de.rendavia.mticket.request.payment;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.payment.PaymentMethodListResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * Fetches the list of payment methods.
 */
public class PaymentMethodListRequest extends TickeosRequest<PaymentMethodListResponse> {

    private static final String TAG = "PaymentMethodListRequest";

    public PaymentMethodListRequest(Context context) {
        super(context, BackendManager.getActiveBackend().getPaymentMethodListUrl());
    }

    @Override
    protected void setRequestMethod(HttpURLConnection urlConnection) {
        try {
            // POST is used even though this class passes no body, and a ProtocolException is only
            // logged.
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
    protected PaymentMethodListResponse createResponseObject(BaseHttpResponse response) {
        // A null return is possible when the body is empty, since Gson maps empty input to null.
        return GsonUtils.getGson().fromJson(response.getBody(), PaymentMethodListResponse.class);
    }
}
