/*
 * Adds a payment method by POSTing the JSON produced by PaymentMethodAddRequestBody.toJson to the
 * add URL of the active backend as an authenticated request. The reply is then parsed into a
 * PaymentMethodAddResponse. The body is serialized once at construction, so edits to requestBody
 * afterwards are not sent.
 */
package de.rendavia.mticket.request.payment;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.payment.PaymentMethodAddRequestBody;
import de.rendavia.mticket.model.payment.PaymentMethodAddResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * Adds a new payment method.
 */
public class PaymentMethodAddRequest extends TickeosRequest<PaymentMethodAddResponse> {

    private static final String TAG = "PaymentMethodAddRequest";

    public PaymentMethodAddRequest(Context context, PaymentMethodAddRequestBody requestBody) {
        // requestBody must be non-null, since toJson is called on it before the base class is
        // built.
        super(context,
                BackendManager.getActiveBackend().getPaymentMethodAddUrl(),
                requestBody.toJson());
    }

    @Override
    protected void setRequestMethod(HttpURLConnection urlConnection) {
        try {
            // A failure to set POST is logged and swallowed, so the request proceeds with the
            // connection's existing method.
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
    protected PaymentMethodAddResponse createResponseObject(BaseHttpResponse response) {
        return GsonUtils.getGson().fromJson(response.getBody(), PaymentMethodAddResponse.class);
    }
}
