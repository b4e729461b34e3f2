/*
 * Asks the backend to evaluate a payment method. The JSON from PaymentMethodEvalRequestBody.toJson
 * is POSTed with authentication to the eval URL of the active backend, and the reply is parsed by
 * Gson into a PaymentMethodEvalResponse. The structure matches the add request and differs only in
 * URL, body type and response type.
 */
package de.rendavia.mticket.request.payment;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.payment.PaymentMethodEvalRequestBody;
import de.rendavia.mticket.model.payment.PaymentMethodEvalResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * Evaluates a payment method.
 */
public class PaymentMethodEvalRequest extends TickeosRequest<PaymentMethodEvalResponse> {

    private static final String TAG = "PaymentMethodEvalRequest";

    public PaymentMethodEvalRequest(Context context, PaymentMethodEvalRequestBody requestBody) {
        // The eval URL is fixed from the backend that is active when this object is created, and
        // requestBody must be non-null.
        super(context,
                BackendManager.getActiveBackend().getPaymentMethodEvalUrl(),
                requestBody.toJson());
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
    protected PaymentMethodEvalResponse createResponseObject(BaseHttpResponse response) {
        // An empty response body makes Gson return null rather than an empty response object.
        return GsonUtils.getGson().fromJson(response.getBody(), PaymentMethodEvalResponse.class);
    }
}
